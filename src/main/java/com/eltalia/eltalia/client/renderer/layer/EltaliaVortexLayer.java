/*
 * Declares an empty class that holds no state and has no behavior.
 */
package com.eltalia.eltalia.client.renderer.layer;

public class EltaliaVortexLayer {
}
