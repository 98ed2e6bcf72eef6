/*
 * Empty marker event class with no fields; its type alone identifies it.
 */
package com.ralsavik.pharmacy.event;

public class MineEvent {

}
