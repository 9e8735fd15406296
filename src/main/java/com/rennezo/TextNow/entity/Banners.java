/*
 * Entity type with no fields or methods.
 */
package com.rennezo.TextNow.entity;

public class Banners {
}
