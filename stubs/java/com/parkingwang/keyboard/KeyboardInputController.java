/*
 * Stands in for vehicle-keyboard-android (com.parkingwang:keyboard), not served by Maven Central:
 * only the members the app calls.
 */
package com.parkingwang.keyboard;

import android.util.Log;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

/** Joins the keyboard's keys to the input view and tells listeners of the plate typed. */
public class KeyboardInputController {
    /** Ordinary plates have 7 characters, new-energy plates 8. */
    public static final int NORMAL_LENGTH = 7;
    public static final int NEW_ENERGY_LENGTH = 8;

    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private boolean debugEnabled;
    private boolean switchVerify = true;
    private boolean newEnergy;
    private boolean typeLocked;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    /** Whether switching between ordinary and new-energy plates checks the typed plate first. */
    public KeyboardInputController setSwitchVerify(boolean switchVerify) {
        this.switchVerify = switchVerify;
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Puts number into the input (e.g. the area prefix "苏A") and locks the plate type: a number of
     * 8 characters makes it a new-energy plate, any other an ordinary one.
     */
    public void updateNumberLockType(String number, boolean lockType) {
        String n = number == null ? "" : number;
        newEnergy = n.length() == NEW_ENERGY_LENGTH;
        typeLocked = lockType;
        inputView.setNumber(n.length() > maxLength() ? n.substring(0, maxLength()) : n);
        inputView.setSelected(Math.min(inputView.getNumber().length(), maxLength() - 1));
    }

    /** Switches between ordinary and new-energy plates unless the type is locked. */
    public boolean setNewEnergy(boolean newEnergy) {
        if (typeLocked) return false;
        if (switchVerify && !newEnergy && inputView.getNumber().length() > NORMAL_LENGTH) return false;
        this.newEnergy = newEnergy;
        return true;
    }

    /** The index of the character the next key sets. */
    public int selectedIndex() {
        return inputView.getSelected();
    }

    public int maxLength() {
        return newEnergy ? NEW_ENERGY_LENGTH : NORMAL_LENGTH;
    }

    /** A character key: sets the selected character and moves to the next one. */
    public void onKey(String key) {
        int index = Math.min(inputView.getSelected(), inputView.getNumber().length());
        if (index >= maxLength()) return;
        StringBuilder number = new StringBuilder(inputView.getNumber());
        if (index < number.length()) number.setCharAt(index, key.charAt(0));
        else number.append(key);
        inputView.setNumber(number.toString());
        inputView.setSelected(Math.min(index + 1, maxLength() - 1));
        changed(true);
    }

    /** The delete key: removes the last character. */
    public void onDelete() {
        String number = inputView.getNumber();
        if (number.isEmpty()) return;
        inputView.setNumber(number.substring(0, number.length() - 1));
        inputView.setSelected(number.length() - 1);
        changed(false);
    }

    /** The OK key. */
    public void onOK() {
        for (OnInputChangedListener l : new ArrayList<>(listeners)) l.onCompleted(inputView.getNumber(), false);
    }

    private void changed(boolean typed) {
        String number = inputView.getNumber();
        boolean max = number.length() >= maxLength();
        if (debugEnabled) Log.d("KeyboardInput", "number=" + number + " max=" + max);
        for (OnInputChangedListener l : new ArrayList<>(listeners)) l.onChanged(number, max);
        if (typed && max) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) l.onCompleted(number, true);
        }
    }
}
