package stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import picocli.CommandLine;

import tokyo.nakanaka.buildVoxCore.PosData;
import tokyo.nakanaka.buildVoxCore.command.bvCommand.BvCommand;
import tokyo.nakanaka.buildVoxCore.math.Vector3d;
import tokyo.nakanaka.buildVoxCore.playerData.PlayerData;

/**
 * Stand-in for the game server's console: one player standing at the block position given by the
 * arguments (default 0 0 0) in one stand-in world. "pos X Y Z [X Y Z ...]" sets the player's pos
 * points, as wand clicks do on a server; any other line is run as a bv command line.
 */
public class Console {
    public static void main(String[] args) throws IOException {
        int[] position = new int[3];
        for(int i = 0; i < args.length; i++){
            position[i] = Integer.parseInt(args[i]);
        }
        BlockRegistry.register();
        MemoryWorld world = new MemoryWorld();
        PlayerData playerData = new PlayerData();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ){
            String[] words = line.trim().split("\\s+");
            if(words[0].equals("pos")){
                PosData posData = new PosData((words.length - 1) / 3);
                for(int i = 0; i < posData.dataSize(); i++){
                    posData.setPos(world, i, new Vector3d(Double.parseDouble(words[3 * i + 1]),
                            Double.parseDouble(words[3 * i + 2]), Double.parseDouble(words[3 * i + 3])));
                }
                playerData.setPosData(posData);
            }else{
                // The player position passed to every command is always the start position from
                // the arguments, since nothing here moves the player, unlike a server, where a
                // player moves between commands.
                new CommandLine(new BvCommand(world, position[0], position[1], position[2], playerData))
                        .execute(words);
            }
        }
    }
}
