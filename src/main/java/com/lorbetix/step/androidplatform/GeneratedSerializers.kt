package com.lorbetix.step.androidplatform

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import u12eb.u3ab9

/** A component entry (no field is read anywhere in the tree). */
@Serializable
class Component

/** A profile entry (no field is read anywhere in the tree). */
@Serializable
class Profile

/** The serialization plugin's serializer of [Component], as ComponentSerializerCompanion returns it. */
object ComponentSerializer : u3ab9<Component>, KSerializer<Component> by Component.serializer()

/** The serialization plugin's serializer of [Profile], as ProfileSerializerCompanion returns it. */
object ProfileSerializer : u3ab9<Profile>, KSerializer<Profile> by Profile.serializer()
