// Stand-in for Epic Fight's Armatures.
package yesman.epicfight.gameasset;

public class Armatures {
    public static final Armatures BIPED = new Armatures();
}
