/*
 * Plain stand-in for the Leonids particle library, which no registry here serves.
 */
package com.plattysoft.leonids.modifiers;

public interface ParticleModifier {
}
