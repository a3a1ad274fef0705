/*
 * Parses and prints block ids as a namespace and a name, so ids typed with or without the
 * namespace compare equal once parsed.
 */
package tokyo.nakanaka.buildVoxCore.world;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A block id, such as "minecraft:stone".
 */
public record Block(String namespace, String name) {
    /**
     * Both parts allow only lowercase letters, digits and the characters _ - . /; the namespace
     * and its colon are optional, so "stone" matches with group 1 null.
     */
    private static final Pattern PATTERN = Pattern.compile("(?:([a-z0-9_\\-./]+):)?([a-z0-9_\\-./]+)");

    /**
     * Parses "name" or "namespace:name"; no namespace means "minecraft".
     * @throws IllegalArgumentException if the string is not a block id
     */
    public static Block valueOf(String s){
        Matcher matcher = PATTERN.matcher(s);
        // matches() requires the whole string to fit, so "a:b:c" and anything with an uppercase
        // letter fail.
        if(!matcher.matches()){
            throw new IllegalArgumentException("Not a block: " + s);
        }
        String namespace = matcher.group(1);
        // "stone" becomes namespace minecraft and name stone, and toString gives back
        // "minecraft:stone".
        return new Block(namespace == null ? "minecraft" : namespace, matcher.group(2));
    }

    @Override
    public String toString(){
        return this.namespace + ":" + this.name;
    }
}
