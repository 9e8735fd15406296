/*
 * Declares an empty entity type that carries no fields or behavior.
 */
package com.rennezo.TextNow.huahua.entity;

public class Barrage {
}
