/*
 * Typing notice event; its copy constructor takes only the type of the given event.
 */
package com.selvatec.chatsdk.data.model;

public class TypingEvent extends Event {

    public TypingEvent(String type) {
        super(type);
    }

    public TypingEvent(Event event) {
        this(event.getType());
    }
}
