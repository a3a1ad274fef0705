/*
 * Gathers one player's state: the pos points the player sets, the current selection, an undo
 * history and the lines drawn around the selection's box. PlayerDataUtils keeps the lines in step
 * with the selection and builds the undoable edits that switch between pos points and selections.
 */
package tokyo.nakanaka.buildVoxCore.playerData;

import java.util.List;

import javax.swing.undo.UndoManager;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.selection.Selection;

/**
 * The data of one player, created by the host.
 */
public class PlayerData {
    /**
     * Starts with two empty points; setPosData may replace it with another size, as the tests do
     * with three or four points for the triangle and the tetrahedron.
     */
    private PosData posData = new PosData(2);
    private Selection selection;
    /**
     * One history per player, so undo only reverses that player's own changes.
     */
    private final UndoManager undoManager = new UndoManager();
    /**
     * Starts as an empty immutable list, so nothing is drawn before the first selection.
     */
    private List<Line> particleLines = List.of();

    public PosData getPosData(){
        return this.posData;
    }

    /**
     * Sets the pos points, which may change their number.
     */
    public void setPosData(PosData posData){
        this.posData = posData;
    }

    /**
     * Returns the selection, null until the first one.
     */
    public Selection getSelection(){
        return this.selection;
    }

    public void setSelection(Selection selection){
        this.selection = selection;
    }

    public UndoManager getUndoManager(){
        return this.undoManager;
    }

    /**
     * Returns the lines that the host draws for this player.
     */
    public List<Line> getParticleLines(){
        return this.particleLines;
    }

    public void setParticleLines(List<Line> particleLines){
        this.particleLines = particleLines;
    }

    /**
     * A line segment to draw.
     */
    public record Line(Vector3d start, Vector3d end) {
    }
}
