/*
 * Limits navigation action strings to "none" and "club" through an androidx StringDef annotation,
 * so lint can flag other literals.
 */
package com.elsanor.mobifitnessdemo.database;

import androidx.annotation.StringDef;

public class NavigationActionInfo {

    @StringDef({"none", "club"})
    public @interface Action {
    }
}
