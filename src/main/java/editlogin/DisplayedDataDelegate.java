package editlogin;

import pc.k_2;

public final class DisplayedDataDelegate extends lc.a_2 {

    public final EditLoginViewModel viewModel;

    @Override
    public void c(k_2 property, Object oldValue, Object newValue) {
        hc.a_2.j(property, "property");
        EditLoginData editLoginData = (EditLoginData) newValue;
        EditLoginViewModel editLoginViewModel = this.viewModel;
        editLoginViewModel.mutableHasChanges.l(!hc.a_2.d((EditLoginData) editLoginViewModel.storedData.b(editLoginViewModel, EditLoginViewModel.delegatedProperties[0]), editLoginData));
        EditLoginViewModel editLoginViewModel2 = this.viewModel;
        editLoginViewModel2.mutableValidation.l(EditLoginViewModel.validate(editLoginViewModel2, editLoginData));
    }

    public DisplayedDataDelegate(Object initialValue, EditLoginViewModel viewModel) {
        super(null);
        this.viewModel = viewModel;
    }
}
