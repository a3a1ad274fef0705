/*
 * Chooses the direction a cylinder, cone or torus stands along; ShapeCreator maps each constant to
 * a unit vector.
 */
package tokyo.nakanaka.buildVoxCore.command;

/**
 * The axis along which a shape stands.
 */
public enum Axis {
    X, Y, Z
}
