// Stand-in for Epic Fight's CapabilityItem: what Epic Fight knows of an item.
package yesman.epicfight.world.capabilities.item;

public class CapabilityItem {}
