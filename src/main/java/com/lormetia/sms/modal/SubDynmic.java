/*
 * Describes one dynamic settings row: a title, a ViewType, and either a single description, a list
 * of String or Integer descriptions with matching values, a default position or string, or an
 * attached View. Each constructor fills one combination and leaves the other fields at their
 * initial values. Flags such as checked, enabled, pray and space are set only afterwards through
 * setters. The three list getters return a fresh empty list when their field is unset, so callers
 * can iterate without null checks.
 */
package com.lormetia.sms.modal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import views.ViewType;

public class SubDynmic {
    /**
     * These two start null explicitly, and only the six-argument list constructor (or their
     * setters) assigns them.
     */
    private String defaultValueString = null;
    private Integer defaultValueInteger = null;
    private String description;
    private List<Integer> descriptionIntegerList;
    private List<String> descriptionList;
    /**
     * isEnable and isEnabled are distinct fields with their own getters and setters; changing one
     * does not change the other.
     */
    private boolean isChecked;
    private boolean isEnable;
    private boolean isEnabled;
    private boolean isEnableCallback;
    /**
     * Starts false. The constructors taking an int default position (four arguments) or a String
     * default set it true, the five-argument int form copies its argument, and the list
     * constructors leave it false.
     */
    private boolean isMinus = false;
    private boolean isPray;
    private boolean isShowEnableButton;
    private boolean isSpace;
    /**
     * -1 means no checked position. Only the constructor that takes positionCheck between the
     * description list and the value list, or setPositionCheck, changes it.
     */
    private int positionCheck = -1;
    /**
     * -1 means no default position. Constructors that take an int positionDefaultValue overwrite
     * it; the String-default and other forms leave -1.
     */
    private int positionDefaultValue = -1;
    private String positionDefaultValueString;
    private String title;
    private View view;
    private List<Integer> valueList;
    /**
     * Set by every constructor from its ViewType argument.
     */
    private ViewType viewsAlrabeeaTimes;

    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
    }

    /**
     * Same as the three-argument form, plus positionDefaultValue, and it forces isMinus to true.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description, int positionDefaultValue) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValue = positionDefaultValue;
        this.isMinus = true;
    }

    /**
     * Like the four-argument int form, but the caller chooses isMinus instead of it being forced
     * to true.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description, int positionDefaultValue, boolean isMinus) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValue = positionDefaultValue;
        this.isMinus = isMinus;
    }

    /**
     * Stores a String default instead of an int one: positionDefaultValue stays -1 and isMinus is
     * forced to true.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description, String positionDefaultValueString) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValueString = positionDefaultValueString;
        this.isMinus = true;
    }

    /**
     * Also keeps a reference to the given View, which getView later returns unchanged.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description, String positionDefaultValueString, View view) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValueString = positionDefaultValueString;
        this.view = view;
        this.isMinus = true;
    }

    /**
     * Sets only isEnableCallback besides the basic fields; isMinus stays false and both positions
     * stay -1.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, String description, boolean isEnableCallback) {
        this.title = title;
        this.description = description;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.isEnableCallback = isEnableCallback;
    }

    /**
     * Fills descriptionIntegerList rather than description, so getDescription returns null for
     * rows built this way.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, List<Integer> descriptionIntegerList, int positionDefaultValue) {
        this.title = title;
        this.descriptionIntegerList = descriptionIntegerList;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValue = positionDefaultValue;
    }

    /**
     * This overload and the next both take a String list, an Integer list and an int, and argument
     * order picks between them. (names, 2, values) lands here and sets positionCheck to 2, while
     * (names, values, 2) lands below and sets positionDefaultValue to 2.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, List<String> descriptionList, int positionCheck, List<Integer> valueList) {
        this.title = title;
        this.descriptionList = descriptionList;
        this.valueList = valueList;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionCheck = positionCheck;
    }

    /**
     * The int here becomes positionDefaultValue; positionCheck stays -1.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, List<String> descriptionList, List<Integer> valueList, int positionDefaultValue) {
        this.title = title;
        this.descriptionList = descriptionList;
        this.valueList = valueList;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.positionDefaultValue = positionDefaultValue;
    }

    /**
     * The only constructor that sets defaultValueString and defaultValueInteger; both positions
     * stay -1 and isMinus stays false.
     */
    public SubDynmic(String title, ViewType viewsAlrabeeaTimes, List<String> descriptionList, List<Integer> valueList, String defaultValueString, Integer defaultValueInteger) {
        this.title = title;
        this.descriptionList = descriptionList;
        this.valueList = valueList;
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
        this.defaultValueString = defaultValueString;
        this.defaultValueInteger = defaultValueInteger;
    }

    public Integer getDefaultValueInteger() {
        return this.defaultValueInteger;
    }

    public String getDefaultValueString() {
        return this.defaultValueString;
    }

    public String getDescription() {
        return this.description;
    }

    public List<Integer> getDescriptionIntegerList() {
        // When the field is null, each call builds a new empty list. Adding to that list does not
        // store it: getDescriptionIntegerList().add(5) on an unset row is lost, and the next call
        // is empty again. Use the setter instead.
        return this.descriptionIntegerList == null ? new ArrayList<>() : descriptionIntegerList;
    }

    public List<String> getDescriptionList() {
        // Same rule as the integer list: an unset field yields a new, unstored empty list on every
        // call.
        return this.descriptionList == null ? new ArrayList<>() : descriptionList;
    }

    public int getPositionCheck() {
        return this.positionCheck;
    }

    public int getPositionDefaultValue() {
        return this.positionDefaultValue;
    }

    public String getPositionDefaultValueString() {
        return this.positionDefaultValueString;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Integer> getValueList() {
        // Same rule: unset returns a throwaway empty list, and setValueList is the only way to
        // attach one.
        return this.valueList == null ? new ArrayList<>() : valueList;
    }

    public View getView() {
        return this.view;
    }

    public ViewType getViewsAlrabeeaTimes() {
        return this.viewsAlrabeeaTimes;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public boolean isEnable() {
        return this.isEnable;
    }

    public boolean isEnableCallback() {
        return this.isEnableCallback;
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean isMinus() {
        return this.isMinus;
    }

    public boolean isPray() {
        return this.isPray;
    }

    public boolean isShowEnableButton() {
        return this.isShowEnableButton;
    }

    /**
     * Reads isSpace; its only writer is setisShowSpace.
     */
    public boolean isShowSpace() {
        return this.isSpace;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setDefaultValueInteger(Integer defaultValueInteger) {
        this.defaultValueInteger = defaultValueInteger;
    }

    public void setDefaultValueString(String defaultValueString) {
        this.defaultValueString = defaultValueString;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionIntegerList(List<Integer> descriptionIntegerList) {
        this.descriptionIntegerList = descriptionIntegerList;
    }

    public void setDescriptionList(List<String> descriptionList) {
        this.descriptionList = descriptionList;
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
    }

    public void setEnableCallback(boolean enableCallback) {
        this.isEnableCallback = enableCallback;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setMinus(boolean minus) {
        this.isMinus = minus;
    }

    public void setPositionCheck(int positionCheck) {
        this.positionCheck = positionCheck;
    }

    public void setPositionDefaultValue(int positionDefaultValue) {
        this.positionDefaultValue = positionDefaultValue;
    }

    public void setPositionDefaultValueString(String positionDefaultValueString) {
        this.positionDefaultValueString = positionDefaultValueString;
    }

    public void setShowEnableButton(boolean showEnableButton) {
        this.isShowEnableButton = showEnableButton;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValueList(List<Integer> valueList) {
        this.valueList = valueList;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setViewsAlrabeeaTimes(ViewType viewsAlrabeeaTimes) {
        this.viewsAlrabeeaTimes = viewsAlrabeeaTimes;
    }

    /**
     * The only writer of isPray, since no constructor assigns it.
     */
    public void setisPray(boolean pray) {
        this.isPray = pray;
    }

    public void setisShowSpace(boolean showSpace) {
        this.isSpace = showSpace;
    }
}
