/*
 * Router screen for extending one deposit. The deposit handed to the constructor is kept and
 * written into the arguments of a new LongateDepositFragment each time getFragment runs, so every
 * call yields a fresh fragment holding the same deposit.
 */
package app.screens3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base.FragmentScreen;
import deposit2.LongateDepositFragment;
import ua.renlalix.cb.core.entity.DepositEntity;

/**
 * Extension form for one deposit; the deposit goes in the arguments under DepositEntity.TAG,
 * where the fragment's DepositArgsReader reads it.
 */
public class LongateDepositScreen extends FragmentScreen {

    private final DepositEntity deposit;

    public LongateDepositScreen(DepositEntity deposit) {
        this.deposit = deposit;
    }

    @Override
    public Fragment getFragment() {
        Bundle args = new Bundle();
        // DepositEntity.TAG must match the key the reading side looks up. Changing it at only one
        // end leaves the fragment without its deposit.
        args.putSerializable(DepositEntity.TAG, deposit);
        LongateDepositFragment fragment = new LongateDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenKey() {
        return "longate deposit screen";
    }
}
