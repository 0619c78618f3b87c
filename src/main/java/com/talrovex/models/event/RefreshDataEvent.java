/*
 * Event carrying an optional live id and shelf flag; the no-argument constructor leaves id null
 * and is_shelves 0.
 */
package com.talrovex.models.event;

/**
 * Tells the goods screens that shelf or recommend state changed; id and is_shelves name the live
 * when known.
 */
public class RefreshDataEvent {
    /**
     * Typed as Object, so receivers must cast it.
     */
    private Object id;
    private int is_shelves;

    public RefreshDataEvent() {
    }

    public RefreshDataEvent(Object id, int is_shelves) {
        this.id = id;
        this.is_shelves = is_shelves;
    }

    public Object getId() {
        return id;
    }

    public int getIs_shelves() {
        return is_shelves;
    }
}
