/*
 * Applies selection changes to a player's data and keeps their side effects together: a new
 * selection empties the pos points, and the drawn lines follow the selection's box. The edits
 * built here reverse or replay a switch between states. Creating an edit changes nothing; only its
 * undo and redo touch the player's data, and both redraw the lines afterwards.
 */
package tokyo.nakanaka.buildVoxCore.playerData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.math.Cuboid;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.selection.Selection;

/**
 * Changes of a player's data.
 */
public final class PlayerDataUtils {
    private PlayerDataUtils(){
    }

    /**
     * Stores the selection and empties the pos points in place, keeping their number.
     */
    public static void setSelectionAndClearPosData(PlayerData playerData, Selection selection){
        playerData.setSelection(selection);
        // Empties the held PosData object in place, so any other reference to that object sees the
        // points emptied too, while its dataSize, such as 2, stays.
        playerData.getPosData().clear();
    }

    /**
     * Sets the particle lines to the 12 edges of the selection's bound box, or to none without a
     * selection.
     */
    public static void updateParticleLine(PlayerData playerData){
        // A fresh list is built each time and replaces the old one, rather than changing it.
        List<PlayerData.Line> lines = new ArrayList<>();
        Selection selection = playerData.getSelection();
        if(selection != null){
            Cuboid bound = selection.bound();
            // Corner i takes max on the axes whose bit is set in i; an edge joins corners that
            // differ in one bit.
            for(int i = 0; i < 8; i++){
                // bit takes the values 1, 2 and 4 for x, y and z. Each of the 8 corners links to
                // the corners with one more bit set, which gives 12 lines in all.
                for(int bit = 1; bit < 8; bit <<= 1){
                    if((i & bit) == 0){
                        // i = 0 and bit = 1 join (min x, min y, min z) to (max x, min y, min z);
                        // for the box (0,0,0)-(3,2,4), that is (0,0,0) to (3,0,0).
                        lines.add(new PlayerData.Line(corner(bound, i), corner(bound, i | bit)));
                    }
                }
            }
        }
        playerData.setParticleLines(lines);
    }

    private static Vector3d corner(Cuboid bound, int i){
        Vector3d min = bound.min();
        Vector3d max = bound.max();
        return new Vector3d((i & 1) == 0 ? min.x() : max.x(), (i & 2) == 0 ? min.y() : max.y(),
                (i & 4) == 0 ? min.z() : max.z());
    }

    /**
     * Returns an edit whose undo puts back the pos points and no selection, and whose redo the
     * selection with the pos points emptied.
     */
    public static UndoableEdit createEditOfSwitchingFromPosDataToSelection(PlayerData playerData,
            PosData fromPosData, Selection toSelection){
        return createEdit(playerData, () -> {
            // Setting a clone keeps fromPosData intact. Redo clears the player's PosData in place,
            // and without the copy it would empty the stored state, so a second undo would bring
            // back no points. For the same reason, fromPosData itself must be a copy taken before
            // the points were cleared.
            playerData.setPosData(fromPosData.clone());
            playerData.setSelection(null);
        }, toSelection);
    }

    /**
     * Returns an edit whose undo puts back the earlier selection, and whose redo the new one with the
     * pos points emptied.
     */
    public static UndoableEdit createEditOfSwitchingSelection(PlayerData playerData,
            Selection fromSelection, Selection toSelection){
        return createEdit(playerData, () -> playerData.setSelection(fromSelection), toSelection);
    }

    private static UndoableEdit createEdit(PlayerData playerData, Runnable undo, Selection toSelection){
        return new AbstractUndoableEdit(){
            @Override
            public void undo(){
                // super.undo() and super.redo() throw before any change if the edit is not in the
                // right state.
                super.undo();
                undo.run();
                updateParticleLine(playerData);
            }

            @Override
            public void redo(){
                super.redo();
                setSelectionAndClearPosData(playerData, toSelection);
                updateParticleLine(playerData);
            }
        };
    }
}
