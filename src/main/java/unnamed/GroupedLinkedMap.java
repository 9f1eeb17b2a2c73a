/*
 * Groups values under keys in a circular doubly linked list, with a sentinel head marking both
 * ends and a hash map for finding a key's entry. get moves an entry to the front and pops its
 * newest value. put appends new keys at the back. removeLast pops from the back-most entry that
 * still has values and discards empty entries on the way. Whenever get or put finds the key
 * already mapped, execute is called on the passed key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Task, V> {
  /**
   * Sentinel with no key; head.next is the front entry and head.prev the back, and it links to
   * itself when the list is empty.
   */
  public final LinkedEntry<K, V> head = new LinkedEntry<>();
  public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    LinkedEntry u = head.next;
    boolean any = false;
    // Walks front to back until it returns to the sentinel; for example, key a with two values and
    // key b with none print as GroupedLinkedMap( {a:2}, {b:0} ).
    while (!u.equals(head)) {
      any = true;
      sb.append('{');
      sb.append(u.key);
      sb.append(':');
      List values = u.values;
      sb.append(values != null ? values.size() : 0);
      sb.append("}, ");
      u = u.next;
    }
    // Trims the final comma and space; with no entries the output is GroupedLinkedMap(  ).
    if (any) {
      sb.delete(sb.length() - 2, sb.length());
    }
    sb.append(" )");
    return sb.toString();
  }

  /**
   * Moves the key's entry to the front and removes its most recently added value.
   */
  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    // A missing key gets a new empty entry, so this call maps the key and returns null.
    if (entry == null) {
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.execute();
    }

    makeHead(entry);
    return entry.pop();
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);

    if (entry == null) {
      entry = new LinkedEntry<>(key);
      // New keys go to the back, so they are the first ones removeLast reaches; a later get moves
      // them to the front.
      makeTail(entry);
      keyToEntry.put(key, entry);
    } else {
      key.execute();
    }

    if (entry.values == null) {
      entry.values = new ArrayList<>();
    }
    entry.values.add(value);
  }

  public V removeLast() {
    // The loop steps by prev, which remove leaves intact on the unlinked entry, so it can continue
    // past an entry it has just discarded.
    for (LinkedEntry<K, V> u = head.prev; !u.equals(head); u = u.prev) {
      V removed = u.pop();
      if (removed != null) {
        return removed;
      }

      // The entry is empty: unlink it and drop its key.
      remove(u);
      // The stored key's execute runs after the key leaves the map; if every entry is empty, all
      // of them are discarded and null is returned.
      keyToEntry.remove(u.key);
      ((Task)u.key).execute();
    }
    return null;
  }

  private void remove(LinkedEntry<K, V> entry) {
    entry.prev.next = entry.next;
    entry.next.prev = entry.prev;
  }

  /**
   * Relinks the entry right after the sentinel; a fresh entry links only to itself, so the initial
   * remove leaves the list unchanged.
   */
  private void makeHead(LinkedEntry<K, V> entry) {
    remove(entry);
    entry.prev = head;
    entry.next = head.next;

    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  private void makeTail(LinkedEntry<K, V> entry) {
    remove(entry);
    entry.prev = head.prev;
    entry.next = head;

    entry.next.prev = entry;
    entry.prev.next = entry;
  }

  public static class LinkedEntry<K, V> {
    public final K key;
    public List<V> values;
    /**
     * Self-links let a new, unlinked entry pass through remove without altering any other entry.
     */
    public LinkedEntry<K, V> next = this;
    public LinkedEntry<K, V> prev = this;

    public LinkedEntry() {
      this(null);
    }

    public LinkedEntry(K key) {
      this.key = key;
    }

    /**
     * Returns the last value added, or null when the list is empty or was never created.
     */
    public V pop() {
      final int valueSize = size();
      return valueSize > 0 ? values.remove(valueSize - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
