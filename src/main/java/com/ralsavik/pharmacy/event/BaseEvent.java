/*
 * Empty event class with no fields or methods, carrying no data.
 */
package com.ralsavik.pharmacy.event;

public class BaseEvent {
}
