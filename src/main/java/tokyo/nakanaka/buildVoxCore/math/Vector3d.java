/*
 * Supplies the vector operations the shape builders need; every operation returns a new record and
 * leaves both operands unchanged.
 */
package tokyo.nakanaka.buildVoxCore.math;

/**
 * An immutable point or direction in 3d space.
 */
public record Vector3d(double x, double y, double z) {
    public Vector3d add(Vector3d v){
        return new Vector3d(this.x + v.x, this.y + v.y, this.z + v.z);
    }

    public Vector3d subtract(Vector3d v){
        return new Vector3d(this.x - v.x, this.y - v.y, this.z - v.z);
    }

    public Vector3d scalar(double k){
        return new Vector3d(k * this.x, k * this.y, k * this.z);
    }

    public double dot(Vector3d v){
        return this.x * v.x + this.y * v.y + this.z * v.z;
    }

    public Vector3d cross(Vector3d v){
        // Right-handed cross product: (1,0,0) × (0,1,0) gives (0,0,1).
        return new Vector3d(this.y * v.z - this.z * v.y, this.z * v.x - this.x * v.z, this.x * v.y - this.y * v.x);
    }

    public double length(){
        // Euclidean length, the square root of the vector's dot product with itself.
        return Math.sqrt(dot(this));
    }
}
