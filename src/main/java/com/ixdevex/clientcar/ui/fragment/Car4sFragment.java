package com.ixdevex.clientcar.ui.fragment;

/** Changes the shop from the registration form: RegisterFragment reads the choice again when it comes back. */
public class Car4sFragment extends Select4sShopFragment {

    @Override
    void chosen() {
        getFragmentManager().popBackStack();
    }
}
