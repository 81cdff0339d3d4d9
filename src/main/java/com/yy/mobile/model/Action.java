/*
 * Defines a Boolean-typed action identified by a globally unique type-name string.
 */
package com.yy.mobile.model;

public interface Action extends IAction<Boolean> {
  /**
   * ActionType，全局唯一
   *
   * @return ActionType
   */
  String getActionTypeName();
}
