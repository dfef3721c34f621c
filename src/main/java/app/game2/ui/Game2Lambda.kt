/*
 * Packs many unrelated zero-argument bodies into one class: switchField picks the body, and the
 * untyped captures classAnalytics and enabled are cast to whatever that body needs, so a
 * mismatched pair throws ClassCastException. Values 0–4 and any unmatched value run side effects
 * through invoke_2 and return Unit. Values 5 and 6 return a Boolean from buildType5, and 7, 9 and
 * 10 build serialization descriptors in checkFlag. Values 8, 11, 12 and 13 compute their results
 * inline.
 */
package app.game2.ui

import android.content.Context
import app.profile.ProfileViewModel
import app.remote.UserRepository
import app.report.item.ReportItem
import app.report.load.ReportLoad
import builders.DescriptorBuilders
import builders.Entry
import caching.KeyedCache
import caching.SingleCache
import com.lorbetix.step.data.pojo.wallet.RedeemPictureData
import descriptors.Descriptor
import descriptors.EnumKind
import descriptors.ObjectKind
import descriptors.SealedKind
import errors.Failures
import json.AlternativeNames
import json.JsonFormat
import app.jvm.AppUtilsKt
import kotlin.jvm.internal.Lambda
import models.Payload
import modules.ModuleRegistry
import platform.TaskScope
import reflection.RuntimeClass
import runtime.ConditionState
import runtime.SharedHelpers
import serialinternal.EnumValuesDescriptor
import serialinternal.EnumValuesSerializer
import serialinternal.SerializerCache
import serialinternal.SerializerCacheEntry
import serializers.SealedDescriptorBuilder
import serializers.SealedSerializer
import serializers.Serializer
import shared.SelectorLambda
import sheet.BottomSheetController
import sheet.HideSheetCoroutine
import sheet.SheetPosition
import uiruntime.StateHolder

// Shared function body; [switchField] selects which action runs.
class Game2Lambda(val switchField: Int, val classAnalytics: Any?, val enabled: Any?) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    return when (switchField) {
      0, 1, 2, 3, 4 -> {
        invoke_2()
        Unit
      }
      5, 6 -> buildType5()
      7, 9, 10 -> checkFlag()
      // Computes the serializer for the runtime class through the cache's compute function and
      // wraps the possibly null result in a cache entry.
      8 -> SerializerCacheEntry((classAnalytics as SerializerCache).compute.invoke(enabled as RuntimeClass) as Serializer?)
      11 -> {
        val descriptor = classAnalytics as Descriptor
        val json = enabled as JsonFormat
        val map = LinkedHashMap<String, Int>()
        // Keys are lowercased only when the format decodes enums case-insensitively and the
        // descriptor is an enum; for example, alternative name "Red" is then stored as "red".
        val lowercase = json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind
        SharedHelpers.resolveNamingStrategy(descriptor, json)
        val count = descriptor.elementCount()
        for (index in 0 until count) {
          val annotations = descriptor.elementAnnotations(index) as Iterable<*>
          val matching = ArrayList<Any?>()
          for (annotation in annotations) {
            if (annotation is AlternativeNames) {
              matching.add(annotation)
            }
          }
          // An element contributes alternative names only when exactly one AlternativeNames
          // annotation is present; none or several give null and are skipped.
          val single = (if (matching.size == 1) matching[0] else null) as AlternativeNames?
          if (single != null) {
            for (name in single.names) {
              val key = if (lowercase) name.lowercase() else name
              SharedHelpers.putOrThrow(map, descriptor, key, index)
            }
          }
          // The element's own name is added only in lowercase mode; otherwise the key is null and
          // nothing is stored.
          val elementKey = if (lowercase) descriptor.elementName(index).lowercase() else null
          if (elementKey != null) {
            SharedHelpers.putOrThrow(map, descriptor, elementKey, index)
          }
        }
        if (map.isEmpty()) emptyMap<String, Int>() else map
      }
      12 -> {
        val descriptor = classAnalytics as Descriptor
        val count = descriptor.elementCount()
        val names = arrayOfNulls<String>(count)
        if (count > 0) {
          descriptor.elementName(0)
          Failures.fail(enabled)
          throw NullPointerException()
        }
        // With zero elements the result is an empty array.
        names
      }
      13 -> ModuleRegistry.lookup(classAnalytics as ModuleRegistry, enabled as RuntimeClass)
      else -> {
        invoke_2()
        Unit
      }
    }
  }

  /**
   * Case 7 builds a sealed-kind descriptor named by classAnalytics with no type parameters; case 9
   * prefers the serializer's overridden descriptor and otherwise builds one from its enum values;
   * any other value builds an object-kind descriptor configured by a SelectorLambda.
   */
  fun checkFlag(): Descriptor {
    return when (switchField) {
      7 -> DescriptorBuilders.buildDescriptor(classAnalytics as String, SealedKind, arrayOf<Descriptor>(),
          SealedDescriptorBuilder(enabled as SealedSerializer, 1))
      9 -> {
        val serializer = classAnalytics as EnumValuesSerializer
        var descriptor = serializer.overriddenDescriptor as Descriptor?
        if (descriptor == null) {
          val name = enabled as String
          val values = serializer.values as Array<Enum<*>>
          // Capacity equals the constant count; for example, three constants give three elements,
          // each added by name with false.
          val created = EnumValuesDescriptor(name, values.size)
          descriptor = created
          for (value in values) {
            created.addElement(value.name, false)
          }
        }
        descriptor
      }
      else -> DescriptorBuilders.buildDescriptor(classAnalytics as String, ObjectKind, arrayOf<Descriptor>(),
          SelectorLambda(enabled as EnumValuesSerializer, 11))
    }
  }

  /**
   * Case 5 launches HideSheetCoroutine only if confirmChange allows Hidden and returns true either
   * way; any other value returns true only when both state values are true, reading the condition
   * state only after the first is true.
   */
  fun buildType5(): Boolean {
    return when (switchField) {
      5 -> {
        val sheet = classAnalytics as BottomSheetController
        if (sheet.confirmChange.invoke(SheetPosition.Hidden) as Boolean) {
          ReportLoad.launch(enabled as TaskScope, null, null, HideSheetCoroutine(sheet, null), 3)
        }
        true
      }
      else -> (enabled as StateHolder<*>).value as Boolean && (classAnalytics as ConditionState).enabledState.value as Boolean
    }
  }

  /**
   * Case 0 runs the callback only while not playing; 1 and 2 track a profile click, set a flag and
   * open email or a page; 3 and 4 pass the captured item to the callback; 14 and the default
   * lazily create cache items.
   */
  fun invoke_2() {
    when (switchField) {
      0 -> {
        if (!((enabled as StateHolder<*>).value as Game2ViewState).isPlaying) {
          (classAnalytics as () -> Any?)()
        }
      }
      1 -> {
        ReportLoad.track("click_profile_feedback")
        (classAnalytics as ProfileViewModel).feedbackFlag.update(true)
        AppUtilsKt.sendFeedbackEmail(enabled as Context)
      }
      2 -> {
        ReportLoad.track("click_profile_privacy")
        (classAnalytics as UserRepository).setPrivacyAcceptFlow(true)
        AppUtilsKt.openUrl(enabled as Context, "https://site.example/legal/")
      }
      3 -> {
        (classAnalytics as (RedeemPictureData) -> Any?)(enabled as RedeemPictureData)
      }
      4 -> {
        (classAnalytics as (ReportItem) -> Any?)(enabled as ReportItem)
      }
      14 -> {
        val cache = classAnalytics as KeyedCache
        val entry = enabled as Entry?
        val map = cache.items
        val key = (entry?.payload as Payload?)?.key
        // Creates an item only when none is stored under the payload key, so later calls keep the
        // first item.
        if (map[key] == null) {
          cache.items.put((entry!!.payload as Payload).key, cache.create(entry))
        }
      }
      else -> {
        val holder = classAnalytics as SingleCache
        // Creates the single item once; later calls leave it unchanged while it is non-null.
        if (holder.item == null) {
          holder.item = holder.create(enabled as Entry?)
        }
      }
    }
  }
}
