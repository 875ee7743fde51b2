/*
 * Plain stand-in for the Leonids particle library, which no registry here serves: it takes the
 * settings of a scale change and applies none.
 */
package com.plattysoft.leonids.modifiers;

public class ScaleModifier implements ParticleModifier {
    public ScaleModifier(float initialValue, float finalValue, long startMilliseconds, long endMilliseconds) {
    }
}
