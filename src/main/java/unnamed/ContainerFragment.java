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
	/**
	 * Builds the fragment with a fresh request for the given type, replacing the default request
	 * set at field initialisation.
	 */
	public static ContainerFragment create(Context context, int type, ViewBinder binder){
		ContainerFragment fr= new ContainerFragment(context,binder);
		fr.request = RequestFactory.newRequest(type);
		return fr;
	}
	
	/**
	 * Same as create, but also stores the name on the new request.
	 */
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
		// Results are forwarded only when a listener has been set; otherwise only the base class
		// sees them.
		if(resultListener != null){
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public ActivityResultListener resultListener;
	
	
	/**
	 * Default request of type 1, kept unless a factory method replaces it.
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
		// The binder runs on every view creation, so it binds again whenever the view is
		// recreated.
		binder.bind(slot,dispatcher);
		return root;
	}
	
	
	// Forwards every dispatched key/value pair to all registered listeners.
	public ListenerDispatcher dispatcher = new ListenerDispatcher(){
		
		public List<ChangeListener> listeners = new ArrayList<>();
		
		// Returns itself so calls can be chained; with no listeners registered it does nothing.
		public ListenerDispatcher dispatch(String key, Object value)
		{
			for(ChangeListener l : listeners)
			{
				l.onChange(key,value);
			}
			return this;
		}
	};
	
	public ViewBinder binder;
	public ContainerFragment(Context context, ViewBinder binder){
		this.context = context;
		this.binder = binder;
	}
	public static interface ListenerDispatcher{
		
	}
	public static interface ViewBinder{
		public void bind(ViewGroup slot, ListenerDispatcher disp);
	}
}
