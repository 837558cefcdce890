/*
 * Lists three target forms that a parse result can take.
 */
package craft.base.fwk.tl1;

public enum ParseTo {
  HELPER,
  ARRAY_LIST,
  LISTS;
}
