/*
 * Checks shapes by the blocks they yield. A helper walks each bound box the way FillEdit does,
 * without the random chance, and collects every block whose centre the region contains. A box that
 * was too small would drop blocks and fail the expected sets.
 */
package tokyo.nakanaka.buildVoxCore.command;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import tokyo.nakanaka.buildVoxCore.math.BoundRegion3d;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;

class ShapeCreatorTest {
    /** The blocks whose centre lies in the region, found by walking its bound box. */
    private static Set<List<Integer>> blocks(BoundRegion3d boundRegion){
        Set<List<Integer>> blocks = new HashSet<>();
        Vector3d min = boundRegion.bound().min();
        Vector3d max = boundRegion.bound().max();
        for(int x = (int) Math.floor(min.x()); x < max.x(); x++){
            for(int y = (int) Math.floor(min.y()); y < max.y(); y++){
                for(int z = (int) Math.floor(min.z()); z < max.z(); z++){
                    if(boundRegion.contains(new Vector3d(x + 0.5, y + 0.5, z + 0.5))){
                        blocks.add(List.of(x, y, z));
                    }
                }
            }
        }
        return blocks;
    }

    @Test
    void cylinderStandsAlongItsAxis(){
        // Radius 0.5 keeps only the centre line, and height 3 from the lower face covers the
        // centres at 0.5, 1.5 and 2.5 along the axis.
        assertEquals(Set.of(List.of(0, 0, 0), List.of(1, 0, 0), List.of(2, 0, 0)),
                blocks(ShapeCreator.createCylinder(0, 0, 0, 0.5, 3, Axis.X)));
        assertEquals(Set.of(List.of(0, 0, 0), List.of(0, 0, 1), List.of(0, 0, 2)),
                blocks(ShapeCreator.createCylinder(0, 0, 0, 0.5, 3, Axis.Z)));
    }

    @Test
    void slantedLineAndWall(){
        // The slope of 1/3 makes the line step up one block halfway along, between x = 1 and x =
        // 2.
        assertEquals(Set.of(List.of(0, 0, 0), List.of(1, 0, 0), List.of(2, 1, 0), List.of(3, 1, 0)),
                blocks(ShapeCreator.createLine(new Vector3d(0, 0, 0), new Vector3d(3, 1, 0), 1)));
        Set<List<Integer>> wall = blocks(ShapeCreator.createWall(new Vector3d(0, 0, 0), new Vector3d(3, 1, 1), 1));
        // Four columns along x, each two blocks high, since the wall spans y from 0 to 1.
        assertEquals(8, wall.size());
        assertTrue(wall.containsAll(Set.of(List.of(1, 0, 0), List.of(2, 1, 1), List.of(2, 0, 1))));
    }

    @Test
    void slantedTriangle(){
        Set<List<Integer>> triangle = blocks(ShapeCreator.createTriangle(new Vector3d(0, 0, 0),
                new Vector3d(4, 0, 0), new Vector3d(0, 4, 4), 1));
        assertEquals(15, triangle.size());
        // The three points lie in the plane y = z, so every kept block has y = z, and rows of 5,
        // 4, 3, 2 and 1 blocks under x + y ≤ 4 make 15.
        assertTrue(triangle.stream().allMatch(b -> b.get(1).equals(b.get(2)) && b.get(0) + b.get(1) <= 4));
    }
}
