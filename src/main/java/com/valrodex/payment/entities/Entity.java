/*
 * An empty class with no fields or methods of its own.
 */
package com.valrodex.payment.entities;

public class Entity {
}
