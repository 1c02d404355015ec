/*
 * Immutable value holding a binding key together with the bindings owned at that key and those
 * inherited into it. All three values are required to be non-null. Equality and hashing cover all
 * three fields, so two instances match when their keys are equal and both of their sets are equal,
 * whatever the set order.
 */
package dagger.internal.codegen;

import com.google.common.collect.ImmutableSet;

final class AutoValue_BindingGraph_ResolvedBindings extends BindingGraph.ResolvedBindings {

  private final BindingKey bindingKey;
  private final ImmutableSet<? extends Binding> ownedBindings;
  private final ImmutableSet<? extends Binding> inheritedBindings;

  AutoValue_BindingGraph_ResolvedBindings(
      BindingKey bindingKey,
      ImmutableSet<? extends Binding> ownedBindings,
      ImmutableSet<? extends Binding> inheritedBindings) {
    // Each argument is checked in turn before it is stored, so the exception names the first null
    // argument.
    if (bindingKey == null) {
      throw new NullPointerException("Null bindingKey");
    }
    this.bindingKey = bindingKey;
    if (ownedBindings == null) {
      throw new NullPointerException("Null ownedBindings");
    }
    this.ownedBindings = ownedBindings;
    if (inheritedBindings == null) {
      throw new NullPointerException("Null inheritedBindings");
    }
    this.inheritedBindings = inheritedBindings;
  }

  @Override
  BindingKey bindingKey() {
    return bindingKey;
  }

  @Override
  ImmutableSet<? extends Binding> ownedBindings() {
    return ownedBindings;
  }

  @Override
  ImmutableSet<? extends Binding> inheritedBindings() {
    return inheritedBindings;
  }

  @Override
  public String toString() {
    return "ResolvedBindings{"
        + "bindingKey=" + bindingKey + ", "
        + "ownedBindings=" + ownedBindings + ", "
        + "inheritedBindings=" + inheritedBindings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ResolvedBindings through its accessors, not only instances of this class.
    if (o instanceof BindingGraph.ResolvedBindings) {
      BindingGraph.ResolvedBindings that = (BindingGraph.ResolvedBindings) o;
      return (this.bindingKey.equals(that.bindingKey()))
          && (this.ownedBindings.equals(that.ownedBindings()))
          && (this.inheritedBindings.equals(that.inheritedBindings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. For
    // example, the first step gives 1000003 ^ bindingKey.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= bindingKey.hashCode();
    h *= 1000003;
    h ^= ownedBindings.hashCode();
    h *= 1000003;
    h ^= inheritedBindings.hashCode();
    return h;
  }

}
