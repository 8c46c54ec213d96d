/*
 * Carries no count; the value sits in the "unreadCount" preference that BaseActivity reads.
 */
package com.elsanor.mobifitnessdemo.event;

public class UnreadNotificationCountChangedEvent {
}
