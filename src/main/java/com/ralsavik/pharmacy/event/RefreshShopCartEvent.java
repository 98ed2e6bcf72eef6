/*
 * Empty marker event; ShoppingCartFragment reloads its cart from the server when one is posted.
 */
package com.ralsavik.pharmacy.event;

public class RefreshShopCartEvent {
}
