// Stand-in for Epic Fight's WeaponCapability: the capability of an item Epic Fight fights with.
package yesman.epicfight.world.capabilities.item;

public class WeaponCapability extends CapabilityItem {}
