/* Stand-in for the MultiType 2.x library (not served on Maven Central): the marker of list items. */
package me.drakeet.multitype;

public interface Item {
}
