package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A composite condition is a condition composed of multiple other
 * base or composite conditions.
 */
public abstract class CompositeCondition extends Condition {

  public final ArrayList<Condition> conditions = new ArrayList<>();
  /**
   * Caches conditions.size(). The match loops run only up to count, so any direct change to the
   * list must be followed by refreshCount().
   */
  public int count = 0;

  public void refreshCount() {
    count = conditions.size();
  }

  /**
   * The condition that is only satisfied if all contained conditions
   * are satisfied.
   */
  public final static class AllCondition extends CompositeCondition {

    public AllCondition(Condition... conditions) {
      this(Arrays.asList(conditions));
    }

    public AllCondition(Collection<Condition> conditions) {
      this.conditions.addAll(conditions);
      refreshCount();
    }

    @Override
    public String toString() {
      // All-conditions join with a space and any-conditions with a comma.
      return ListJoiner.join(conditions, " ");
    }

    @Override
    public boolean matches(Node querying, Node tested) {
      // Stops at the first miss. An empty list matches everything.
      for (int i = 0; i < count; i++)
        if (!conditions.get(i).matches(querying, tested)) return false;
      return true;
    }
  }

  /**
   * The condition that is satisfied if any of the contained conditions are
   * satisfied.
   */
  public final static class AnyCondition extends CompositeCondition {

    public AnyCondition() {
    }

    public AnyCondition(Condition... conditions) {
      List<Condition> list = Arrays.asList(conditions);
      if (count > 1) this.conditions.add(new AllCondition(list));
      else this.conditions.addAll(list);
      refreshCount();
    }

    @Override
    public boolean matches(Node querying, Node tested) {
      // Stops at the first hit. An empty list matches nothing.
      for (int i = 0; i < count; i++)
        if (conditions.get(i).matches(querying, tested)) return true;
      return false;
    }

    @Override
    public String toString() {
      return ListJoiner.join(conditions, ", ");
    }

    public void add(Condition condition) {
      conditions.add(condition);
      // Keeps count in step, so the added condition is checked.
      refreshCount();
    }
  }
}
