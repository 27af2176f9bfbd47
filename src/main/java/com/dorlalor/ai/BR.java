/*
 * Gives each data-binding variable or observable property name a fixed int id, so binding classes
 * can compare ids instead of strings. The ids are dense and follow ASCII order of the names,
 * starting at 1; 0 is reserved. Bindings route setVariable calls and property-change callbacks by
 * comparing against these constants, as ActivityBleSanBindingImpl does with bleModel and
 * titleEntry.
 */
package com.dorlalor.ai;

/**
 * Every member is a compile-time constant, and Java inlines such constants into callers, so
 * renumbering means recompiling every class that reads them.
 */
public class BR {
  /**
   * Id 0 is the wildcard meaning every property of an observable changed; the onChange handlers in
   * ActivityBleSanBindingImpl mark fields dirty only when they receive this id.
   */
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int beixin = 2;

  public static final int bleDevice = 3;

  /**
   * Matched in ActivityBleSanBindingImpl.setVariable, and passed to notifyPropertyChanged when its
   * bleModel is replaced.
   */
  public static final int bleModel = 4;

  public static final int btnClick = 5;

  public static final int callback = 6;

  public static final int checkModel = 7;

  public static final int chooseDialog = 8;

  public static final int chooseModel = 9;

  public static final int clickListener = 10;

  public static final int datamanageViewModel = 11;

  public static final int del = 12;

  public static final int dialog = 13;

  public static final int edit = 14;

  public static final int entry = 15;

  public static final int faceHelper = 16;

  public static final int frgModel = 17;

  public static final int helpModel = 18;

  public static final int helper = 19;

  public static final int homeMenu = 20;

  public static final int homeViewModel = 21;

  public static final int isGrade = 22;

  public static final int item = 23;

  public static final int itemClick = 24;

  public static final int keyboardView = 25;

  public static final int loginModel = 26;

  public static final int mChooseFace = 27;

  public static final int mEntry = 28;

  public static final int mVersionInfo = 29;

  public static final int mark = 30;

  public static final int markModel = 31;

  public static final int markVm = 32;

  public static final int onItemClick = 33;

  public static final int onLongClick = 34;

  public static final int onitem = 35;

  public static final int pic = 36;

  public static final int previewModel = 37;

  public static final int project = 38;

  public static final int projectModel = 39;

  public static final int projectVm = 40;

  public static final int queryItem = 41;

  public static final int queryModel = 42;

  public static final int reportModel = 43;

  public static final int reportViewModel = 44;

  public static final int result = 45;

  public static final int rule = 46;

  public static final int rule2 = 47;

  public static final int runInputModel = 48;

  public static final int runModel = 49;

  public static final int screenItem = 50;

  public static final int screenModel = 51;

  public static final int setModel = 52;

  public static final int settingViewModel = 53;

  public static final int settingVm = 54;

  public static final int stu = 55;

  public static final int stuScore = 56;

  public static final int student = 57;

  public static final int tItemModel = 58;

  public static final int testItem = 59;

  public static final int titleBarEntry = 60;

  /**
   * Used the same way as bleModel, for the titleEntry variable of ActivityBleSanBindingImpl.
   */
  public static final int titleEntry = 61;

  public static final int valueModel = 62;

  public static final int viewModel = 63;

  public static final int welcomViewModel = 64;
}
