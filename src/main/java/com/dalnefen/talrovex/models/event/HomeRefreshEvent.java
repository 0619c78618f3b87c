/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dalnefen.talrovex.models.event;

public class HomeRefreshEvent {
}
