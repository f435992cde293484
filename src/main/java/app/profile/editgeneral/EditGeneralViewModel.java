/*
 * Tracks two snapshots of the general profile form: stored data and displayed data. Each is a
 * Kotlin observable property, and assigning either one compares it with the other and writes the
 * result to unsavedChanges. hasUnsavedChanges is a distinct-until-changed view of that flag, so
 * observers are told only when the answer flips. Both properties start as null.
 */
package app.profile.editgeneral;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import repository.Repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;




public final class EditGeneralViewModel extends ViewModel {
   /**
    * Property metadata used by the delegate calls, with index 0 for the stored data and index 1
    * for the displayed data; the indexes must stay in step with the getters and setters below.
    */
   public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(EditGeneralViewModel.class, "storedData", "getStoredData()Lcom/ralrolor/android/ui/event/profile/editGeneral/EditGeneralData;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(EditGeneralViewModel.class, "displayedData", "getDisplayedData()Lcom/ralrolor/android/ui/event/profile/editGeneral/EditGeneralData;", 0))};
   public final Repository repository;
   public final ReadWriteProperty storedDataDelegate;
   public final ReadWriteProperty displayedDataDelegate;
   public final MutableLiveData<Boolean> unsavedChanges;
   public final LiveData<Boolean> hasUnsavedChanges;

   public EditGeneralViewModel() {
      this.repository = new Repository();
      this.storedDataDelegate = new EditGeneralViewModel.StoredDataObserver((Object)null, this);
      this.displayedDataDelegate = new EditGeneralViewModel.DisplayedDataObserver((Object)null, this);
      this.unsavedChanges = new MutableLiveData<>();
      // Repeated equal values, such as two true results in a row, are not passed on to observers.
      this.hasUnsavedChanges = Transformations.distinctUntilChanged(this.unsavedChanges);
   }

   public final EditGeneralData getDisplayedData() {
      return (EditGeneralData)this.displayedDataDelegate.getValue(this, $$delegatedProperties[1]);
   }

   public final void setStoredData(EditGeneralData data) {
      this.storedDataDelegate.setValue(this, $$delegatedProperties[0], data);
   }

   public final void setDisplayedData(EditGeneralData data) {
      this.displayedDataDelegate.setValue(this, $$delegatedProperties[1], data);
   }

   // Flags unsaved changes when the newly displayed data differs from the stored data.
   public static final class DisplayedDataObserver extends ObservableProperty {
      public final EditGeneralViewModel viewModel;

      public DisplayedDataObserver(Object initialValue, EditGeneralViewModel viewModel) {
         // Both delegates start at null, so until both have been set a comparison against null
         // decides the flag.
         super(null);
         this.viewModel = viewModel;
      }

      @Override
      public void afterChange(KProperty property, Object oldValue, Object newValue) {
         Intrinsics.checkNotNullParameter(property, "property");
         EditGeneralData newData = (EditGeneralData)newValue;
         EditGeneralData oldData = (EditGeneralData)oldValue;
         EditGeneralViewModel owner = this.viewModel;
         // Compares the stored data with the newly displayed data; for example, with nothing
         // stored yet, displaying any data gives true. MutableLiveData.setValue must be called on
         // the main thread, so the setters share that rule.
         owner.unsavedChanges.setValue(!Intrinsics.areEqual((EditGeneralData)owner.storedDataDelegate.getValue(owner, EditGeneralViewModel.$$delegatedProperties[0]), newData));
      }
   }

   // Flags unsaved changes when the displayed data differs from the newly stored data.
   public static final class StoredDataObserver extends ObservableProperty {
      public final EditGeneralViewModel viewModel;

      public StoredDataObserver(Object initialValue, EditGeneralViewModel viewModel) {
         super(null);
         this.viewModel = viewModel;
      }

      @Override
      public void afterChange(KProperty property, Object oldValue, Object newValue) {
         Intrinsics.checkNotNullParameter(property, "property");
         EditGeneralData newData = (EditGeneralData)newValue;
         EditGeneralData oldData = (EditGeneralData)oldValue;
         EditGeneralViewModel owner = this.viewModel;
         // Compares the newly stored data with what is displayed; after a save stores the
         // displayed value, the two are equal and the flag becomes false.
         owner.unsavedChanges.setValue(!Intrinsics.areEqual(owner.getDisplayedData(), newData));
      }
   }
}
