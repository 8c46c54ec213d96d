/*
 * Immutable event holding a point count and a new-status flag, both fixed at construction;
 * receivers read the public final fields directly.
 */
package com.elsanor.mobifitnessdemo.event;

public class PointsAddedRemotelyEvent {

    public final int pointsAdded;
    public final boolean reachedNewStatus;

    public PointsAddedRemotelyEvent(int pointsAdded, boolean reachedNewStatus) {
        this.pointsAdded = pointsAdded;
        this.reachedNewStatus = reachedNewStatus;
    }
}
