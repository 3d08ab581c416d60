package com.model.manage;

/**
 * Marks a screen that posts work to the main thread (the shared Handler is
 * com.model.util.UIHandler); it adds no members of its own.
 */
public interface HandlerAction {
}
