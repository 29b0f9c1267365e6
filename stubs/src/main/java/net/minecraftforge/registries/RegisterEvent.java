// Stand-in for Forge's RegisterEvent, posted on the mod bus when the registries fill.
package net.minecraftforge.registries;

public class RegisterEvent extends net.minecraftforge.eventbus.api.Event {}
