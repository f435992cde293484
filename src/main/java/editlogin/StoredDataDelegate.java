package editlogin;

import pc.k_2;

public final class StoredDataDelegate extends lc.a_2 {

    public final EditLoginViewModel viewModel;

    @Override
    public void c(k_2 property, Object oldValue, Object newValue) {
        hc.a_2.j(property, "property");
        EditLoginData editLoginData = (EditLoginData) newValue;
        this.viewModel.mutableHasChanges.l(!hc.a_2.d(this.viewModel.getDisplayedData(), editLoginData));
        EditLoginViewModel editLoginViewModel = this.viewModel;
        editLoginViewModel.mutableValidation.l(EditLoginViewModel.validate(editLoginViewModel, editLoginViewModel.getDisplayedData()));
    }

    public StoredDataDelegate(Object initialValue, EditLoginViewModel viewModel) {
        super(null);
        this.viewModel = viewModel;
    }
}
