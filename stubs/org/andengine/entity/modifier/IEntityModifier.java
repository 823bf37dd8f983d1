// Stand-in for the 2D engine's API (not the engine itself): see README.md.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** A modifier run by an entity's updates once registered on it; dropped from it when finished. */
public interface IEntityModifier extends IModifier<IEntity> {
}
