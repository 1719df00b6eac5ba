/*
 * Interface extending CallableMemberDescriptor with one copy method that takes a new owner, value
 * parameters, extension receiver and type-parameter pair.
 */
package app.model.callable;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import types.TypeModel;

public interface CallableCopier extends CallableMemberDescriptor {
    CallableCopier copy(TypeModel newOwner, ArrayList newValueParameters, TypeModel newExtensionReceiverParameter, Pair newTypeParameters);
}
