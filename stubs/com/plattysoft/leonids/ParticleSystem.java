/*
 * Plain stand-in for the Leonids particle library, which no registry here serves: it takes the
 * settings of a burst and draws nothing.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

import com.plattysoft.leonids.modifiers.ParticleModifier;

public class ParticleSystem {
    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public ParticleSystem setSpeedByComponentsRange(float minX, float maxX, float minY, float maxY) {
        return this;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public ParticleSystem setInitialRotationRange(int min, int max) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float speed) {
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds) {
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        return this;
    }

    /**
     * Draws and schedules nothing, unlike Leonids, which adds particles to the screen and animates
     * them.
     */
    public void oneShot(View emitter, int particleCount) {
    }
}
