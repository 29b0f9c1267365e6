// Stand-in for Forge's ICapabilitySerializable.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.INBTSerializable;

/**
 * T is unbounded here; Forge requires a Tag.
 */
public interface ICapabilitySerializable<T> extends ICapabilityProvider, INBTSerializable<T> {}
