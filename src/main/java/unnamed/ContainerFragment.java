/*
 * Hosts a view that a caller-supplied ViewBinder builds inside the slot of a container layout, and
 * hands the binder a ListenerDispatcher that fans key/value changes out to listeners. The create
 * and createNamed factories set the context, the binder and a request from RequestFactory. The
 * no-argument constructor leaves these null, and onAttach fills in the context later. Activity
 * results go to resultListener, and permission results go to a one-shot callback stored on the
 * dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ContainerFragment extends Fragment{
	public Context context;
	public static ContainerFragment create(Context context, int type, ViewBinder binder){
		ContainerFragment fr= new ContainerFragment(context,binder);
		// Replaces the default type-1 request built by the field initializer with one for the
		// given type.
		fr.request = RequestFactory.newRequest(type);
		return fr;
	}
	
	public static ContainerFragment createNamed(Context context, int type, String name, ViewBinder binder){
		ContainerFragment fr= new ContainerFragment(context,binder);
		fr.request = RequestFactory.newRequest(type);
		fr.request.name = name;
		return fr;
	}
		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultListener != null){
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public ActivityResultListener resultListener;
	
	
	/**
	 * Kept when the fragment is built through the no-argument constructor rather than a factory.
	 */
	public RequestFactory.ICRequest request =  RequestFactory.newRequest(1);
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.cui_cell_container,container,false);
		ViewGroup slot = root.findViewById(R.id.slot);
		// Drops listeners registered during an earlier onCreateView, so each new view binds
		// against an empty list. With a null binder the slot stays empty and nothing listens.
		dispatcher.listeners.clear();
		if(binder != null) binder.bind(slot,dispatcher);
		return root;
	}
	
	
	// Forwards every dispatched key/value pair to all registered listeners.
	public ListenerDispatcher dispatcher = new ListenerDispatcher(){
		
		// Returns the dispatcher itself so that calls can be chained.
		public ListenerDispatcher dispatch(String key, Object value)
		{
			for(ChangeListener l : listeners)
			{
				l.onChange(key,value);
			}
			return this;
		}
	};
	
	{ dispatcher.fragment = this; }
	
	public ViewBinder binder;
	public ContainerFragment(Context context, ViewBinder binder){
		this.context = context;
		this.binder = binder;
		dispatcher.context = context;
	}
	/** For the FragmentManager; the design screen builds its tabs with create/createNamed. */
	public ContainerFragment(){
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Fills the context only when no constructor supplied one, and keeps the dispatcher's copy
		// in step.
		if(this.context == null){
			this.context = dispatcher.context = context;
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionCallback callback = dispatcher.permissionCallback;
		if(callback == null) return;
		// The callback is cleared before it is invoked, so each stored callback sees one result.
		// The first argument is true when nothing was denied, including when the permissions array
		// is empty.
		dispatcher.permissionCallback = null;
		List<String> granted = new ArrayList<>();
		List<String> denied = new ArrayList<>();
		for(int i = 0; i < permissions.length; i++){
			(grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
		}
		callback.onPermissionResult(denied.isEmpty(), granted, denied);
	}
	public static class ListenerDispatcher extends unnamed.ListenerDispatcher{
		
	}
	public static interface ViewBinder{
		public void bind(ViewGroup slot, ListenerDispatcher disp);
	}
}
