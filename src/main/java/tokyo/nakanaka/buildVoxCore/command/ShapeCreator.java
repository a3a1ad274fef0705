/*
 * Turns pos points, execution coordinates and sizes into bound regions. Each builder shifts block
 * positions by HALF to their centres, defines a containment test over those centres as a lambda,
 * and pairs it with a box from box() that holds every matching centre, so callers only have to
 * walk that box. The private helpers supply the geometry: a unit vector per axis, the grown box,
 * distances to a segment and to a triangle, and signed volumes.
 */
package tokyo.nakanaka.buildVoxCore.command;

import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.math.Cuboid;
import tokyo.nakanaka.buildVoxCore.math.Region3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;

/**
 * Builds the shapes of the make and select commands. The block at whole position (i, j, k) belongs
 * to a shape when its centre (i+0.5, j+0.5, k+0.5) lies in the shape, boundary included. Pos points
 * and the execution position x, y, z name blocks, and a shape built on them uses those blocks'
 * centres. The axis says along which axis a shape stands.
 */
public final class ShapeCreator {
    /**
     * Shifts a block position to its centre, and also serves as the half-block margin that makes a
     * box reach the outer faces of its corner blocks.
     */
    private static final Vector3d HALF = new Vector3d(0.5, 0.5, 0.5);
    private static final Vector3d ONES = new Vector3d(1, 1, 1);

    private ShapeCreator(){
    }

    /**
     * Every block from the lower to the higher corner on each axis, both corners included.
     */
    public static BoundRegion3d createCuboid(Vector3d pos0, Vector3d pos1){
        // Corners (0,0,0) and (2,1,3) give centres (0.5,0.5,0.5) and (2.5,1.5,3.5) and a box from
        // (0,0,0) to (3,2,4), which holds the 3×2×4 = 24 centres; the box is also the region.
        Cuboid bound = box(HALF, pos0.add(HALF), pos1.add(HALF));
        return new BoundRegion3d(bound, bound);
    }

    /**
     * The blocks of the cuboid whose centre lies within the thickness of its faces on at least two
     * axes: its twelve edges.
     */
    public static BoundRegion3d createFrame(Vector3d pos0, Vector3d pos1, double thickness){
        Cuboid bound = createCuboid(pos0, pos1).bound();
        Vector3d min = bound.min();
        Vector3d max = bound.max();
        // Each nearFace adds 1 for an axis on which the centre lies within thickness of a face.
        // For corners (0,0,0) and (2,2,2) with thickness 1, centres at 0.5 and 2.5 count and 1.5
        // does not, which keeps the 12 edge blocks and the 8 corners, 20 in all.
        Region3d region = pos -> bound.contains(pos)
                && nearFace(pos.x(), min.x(), max.x(), thickness)
                + nearFace(pos.y(), min.y(), max.y(), thickness)
                + nearFace(pos.z(), min.z(), max.z(), thickness) >= 2;
        return new BoundRegion3d(region, bound);
    }

    /**
     * Blocks whose centre is within thickness/2 of the segment between the two centres.
     */
    public static BoundRegion3d createLine(Vector3d pos0, Vector3d pos1, double thickness){
        double r = thickness / 2;
        Vector3d c0 = pos0.add(HALF);
        Vector3d c1 = pos1.add(HALF);
        // For (0,0,0) to (3,1,0) with thickness 1, block (1,0,0) lies about 0.32 from the segment
        // and is kept, while block (1,1,0) lies about 0.63 away and is not.
        Region3d region = pos -> distanceToSegment(pos, c0, c1) <= r;
        // The segment ends at the two centres, so their box grown by r on every axis holds every
        // point within r of the segment.
        return new BoundRegion3d(region, box(ONES.scalar(r), c0, c1));
    }

    /**
     * An upright wall: blocks from the lower to the higher y of the two points, whose centre's
     * horizontal distance to the segment between the two centres is within thickness/2.
     */
    public static BoundRegion3d createWall(Vector3d pos0, Vector3d pos1, double thickness){
        double r = thickness / 2;
        Vector3d c0 = pos0.add(HALF);
        Vector3d c1 = pos1.add(HALF);
        // A margin of 0.5 on y makes the box run from the lower block's bottom face to the higher
        // block's top face, and bound.contains keeps the region inside that y range.
        Cuboid bound = box(new Vector3d(r, 0.5, r), c0, c1);
        Region3d region = pos -> bound.contains(pos)
                && distanceToSegment(flat(pos), flat(c0), flat(c1)) <= r;
        return new BoundRegion3d(region, bound);
    }

    /**
     * Blocks whose centre is within thickness/2 of the flat triangle of the three centres.
     */
    public static BoundRegion3d createTriangle(Vector3d pos0, Vector3d pos1, Vector3d pos2, double thickness){
        double r = thickness / 2;
        Vector3d c0 = pos0.add(HALF);
        Vector3d c1 = pos1.add(HALF);
        Vector3d c2 = pos2.add(HALF);
        Region3d region = pos -> distanceToTriangle(pos, c0, c1, c2) <= r;
        return new BoundRegion3d(region, box(ONES.scalar(r), c0, c1, c2));
    }

    /**
     * Blocks whose centre is inside or on the tetrahedron of the four centres.
     */
    public static BoundRegion3d createTetrahedron(Vector3d pos0, Vector3d pos1, Vector3d pos2, Vector3d pos3){
        Vector3d c0 = pos0.add(HALF);
        Vector3d c1 = pos1.add(HALF);
        Vector3d c2 = pos2.add(HALF);
        Vector3d c3 = pos3.add(HALF);
        // volume gives six times the signed volume, so the sign is dropped here and in each term
        // of the sum; the factor of six cancels in the comparison.
        double volume = Math.abs(volume(c0, c1, c2, c3));
        // A point is inside when the four tetrahedra it makes with the faces fill the whole one.
        Region3d region = pos -> Math.abs(volume(pos, c1, c2, c3)) + Math.abs(volume(c0, pos, c2, c3))
                + Math.abs(volume(c0, c1, pos, c3)) + Math.abs(volume(c0, c1, c2, pos)) <= volume;
        return new BoundRegion3d(region, box(new Vector3d(0, 0, 0), c0, c1, c2, c3));
    }

    /**
     * Blocks whose centre is within the radius of the execution block's centre.
     */
    public static BoundRegion3d createSphere(int x, int y, int z, double radius){
        // For radius 2, the kept offsets from the centre are those with squared length at most 4:
        // 1 + 6 + 12 + 8 + 6 = 33 blocks.
        Vector3d center = new Vector3d(x, y, z).add(HALF);
        Region3d region = pos -> pos.subtract(center).length() <= radius;
        return new BoundRegion3d(region, box(ONES.scalar(radius), center));
    }

    /**
     * Starts at the execution block's lower face and runs the height along the axis, within the
     * radius of the line along the axis through the execution block's centre.
     */
    public static BoundRegion3d createCylinder(int x, int y, int z, double radius, double height, Axis axis){
        return createCone(x, y, z, radius, height, axis, false);
    }

    /**
     * The cylinder's base, with a radius that shrinks evenly to 0 at the apex.
     */
    public static BoundRegion3d createCone(int x, int y, int z, double radius, double height, Axis axis){
        return createCone(x, y, z, radius, height, axis, true);
    }

    private static BoundRegion3d createCone(int x, int y, int z, double radius, double height, Axis axis,
            boolean shrinks){
        Vector3d u = unit(axis);
        // Stepping back half a unit along the axis from the centre lands on the face where the
        // shape starts, so s below is measured from that face.
        Vector3d base = new Vector3d(x, y, z).add(HALF).subtract(u.scalar(0.5));
        Region3d region = pos -> {
            Vector3d d = pos.subtract(base);
            double s = d.dot(u);
            // The cone's radius falls linearly from radius at s = 0 to 0 at s = height. With
            // radius 2 and height 2, the layer centres at s = 0.5 and 1.5 allow radii 1.5 and 0.5,
            // which keep 9 blocks and 1 block.
            double r = shrinks ? radius * (1 - s / height) : radius;
            return 0 <= s && s <= height && d.subtract(u.scalar(s)).length() <= r;
        };
        // ONES minus u is zero on the axis, so the box grows by radius only across the axis and
        // runs exactly from the base to base plus height along it.
        return new BoundRegion3d(region, box(ONES.subtract(u).scalar(radius), base, base.add(u.scalar(height))));
    }

    /**
     * Centred at the execution block's centre: a ring of the major radius across the axis, with a
     * tube of the minor radius.
     */
    public static BoundRegion3d createTorus(int x, int y, int z, double majorRadius, double minorRadius, Axis axis){
        Vector3d u = unit(axis);
        Vector3d center = new Vector3d(x, y, z).add(HALF);
        Region3d region = pos -> {
            Vector3d d = pos.subtract(center);
            double s = d.dot(u);
            // ringDistance is how far the point lies from the circle of the major radius, measured
            // in the plane across the axis; together with s it gives the distance to the tube's
            // centre circle.
            double ringDistance = d.subtract(u.scalar(s)).length() - majorRadius;
            return ringDistance * ringDistance + s * s <= minorRadius * minorRadius;
        };
        // Across the axis the shape reaches majorRadius + minorRadius from the centre, along it
        // only minorRadius. For radii 3 and 1 this keeps 40 blocks in the middle layer and 4 in
        // each of the two layers beside it, 48 in all.
        Vector3d margin = ONES.subtract(u).scalar(majorRadius + minorRadius).add(u.scalar(minorRadius));
        return new BoundRegion3d(region, box(margin, center));
    }

    private static Vector3d unit(Axis axis){
        return switch(axis){
            case X -> new Vector3d(1, 0, 0);
            case Y -> new Vector3d(0, 1, 0);
            case Z -> new Vector3d(0, 0, 1);
        };
    }

    /**
     * Returns the smallest box that holds the points, grown by the margin on each axis.
     */
    private static Cuboid box(Vector3d margin, Vector3d... points){
        // points must not be empty; the first one seeds both running corners.
        Vector3d min = points[0];
        Vector3d max = points[0];
        for(Vector3d p : points){
            min = new Vector3d(Math.min(min.x(), p.x()), Math.min(min.y(), p.y()), Math.min(min.z(), p.z()));
            max = new Vector3d(Math.max(max.x(), p.x()), Math.max(max.y(), p.y()), Math.max(max.z(), p.z()));
        }
        return new Cuboid(min.subtract(margin), max.add(margin));
    }

    private static int nearFace(double s, double min, double max, double thickness){
        // Returns 1 or 0 so that createFrame can add up how many axes are near a face.
        return Math.min(s - min, max - s) <= thickness ? 1 : 0;
    }

    private static Vector3d flat(Vector3d v){
        return new Vector3d(v.x(), 0, v.z());
    }

    private static double distanceToSegment(Vector3d p, Vector3d a, Vector3d b){
        Vector3d ab = b.subtract(a);
        double lengthSquared = ab.dot(ab);
        // t is where the projection of p falls along the segment, clamped to [0, 1] so the nearest
        // point stays between a and b; a zero-length segment takes t = 0 and gives the distance to
        // a.
        double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, p.subtract(a).dot(ab) / lengthSquared));
        return p.subtract(a.add(ab.scalar(t))).length();
    }

    private static double distanceToTriangle(Vector3d p, Vector3d a, Vector3d b, Vector3d c){
        // n is normal to the triangle's plane; nn is 0 exactly when the three points lie on one
        // line, and then only the edge distances are used.
        Vector3d n = b.subtract(a).cross(c.subtract(a));
        double nn = n.dot(n);
        if(nn > 0){
            // h scales n so that q = p − h·n lies in the plane, and |h|·|n| is the distance from p
            // to the plane.
            double h = p.subtract(a).dot(n) / nn;
            Vector3d q = p.subtract(n.scalar(h));
            // The foot of the perpendicular lies inside when it is on the inner side of each edge.
            if(b.subtract(a).cross(q.subtract(a)).dot(n) >= 0
                    && c.subtract(b).cross(q.subtract(b)).dot(n) >= 0
                    && a.subtract(c).cross(q.subtract(c)).dot(n) >= 0){
                return Math.abs(h) * Math.sqrt(nn);
            }
        }
        // When the foot of the perpendicular falls outside the triangle, or the triangle is flat,
        // the nearest point lies on one of the edges.
        return Math.min(distanceToSegment(p, a, b), Math.min(distanceToSegment(p, b, c), distanceToSegment(p, c, a)));
    }

    private static double volume(Vector3d a, Vector3d b, Vector3d c, Vector3d d){
        return b.subtract(a).dot(c.subtract(a).cross(d.subtract(a)));
    }
}
