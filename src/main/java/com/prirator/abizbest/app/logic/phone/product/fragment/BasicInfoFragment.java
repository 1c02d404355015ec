/*
 * Shows a product's basic details taken from the parent MainFragment: category, minimum purchase
 * amount, purchase lead time, ABC class, barcode, remarks, custom attributes read through the
 * database API, and up to three thumbnails. Tapping a thumbnail opens a full-screen PopupWindow.
 * The popup holds a ViewPager of zoomable full-size images, opened at the tapped index, with three
 * indicator views marking the page. The popup, pager and indicators are built once and reused,
 * while the page views are rebuilt on every opening. The listener and Picasso callback helpers are
 * each handed this fragment.
 */
package com.prirator.abizbest.app.logic.phone.product.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.db.ProductImage;
import com.prirator.abizbest.app.logic.phone.product.adapter.ViewListPagerAdapter;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.abizbest.common.TextFormat;
import com.prirator.support.v1.net.Connectivities;
import com.prirator.support.v1.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import sunset.gitcore.android.widget.ZoomImageView;

public class BasicInfoFragment extends Fragment implements View.OnClickListener{
	private ProductItem product;
	ScrollView scrollView;
	private View rootView;
	private TextView categoryView,purchaseTimeView,abcCategoryView,barcodeView,remarksView,minCountView;
	private LinearLayout myAttrLayout;
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private ViewListPagerAdapter pagerAdapter;
	private ViewPager pager;
	/**
	 * Filled only when the popup is first built, so the entries stay null until the first
	 * thumbnail tap.
	 */
	private ImageView[] indicators = new ImageView[3];
	ZoomImageView[] zoomImages = new ZoomImageView[3];
	int selectedPosition = -1;
	
	/**
	 * Thumbnail slots in layout order; only the first min(image count, 3) are made visible and
	 * loaded.
	 */
	ImageView[] picViews = new ImageView[3];

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Requires nesting inside a MainFragment. The product and the inflater must be stored
		// before bindViews, which reads both.
		MainFragment parentFragment = (MainFragment) getParentFragment();
		product = parentFragment.product;
		
		this.inflater = inflater;
		rootView = inflater.inflate(R.layout.fragment_product_main_basicinfo, container, false);
		bindViews();
		return rootView;
	}
	@Override
	public void onClick(View v) {
		selectedPosition = -1;
		switch (v.getId()) {
		// showPopup runs before highlightIndicator because the indicators are only looked up when
		// the popup is first built; in the reverse order the first tap would reach null entries.
		case R.id.product_main_basicinfo_pic1:
			showPopup(rootView,0);
			highlightIndicator(0);
			break;
		case R.id.product_main_basicinfo_pic2:
			showPopup(rootView,1);
			highlightIndicator(1);
			break;
		case R.id.product_main_basicinfo_pic3:
			showPopup(rootView,2);
			highlightIndicator(2);
			break;
		default:
			break;
		}
	}

	private void bindViews() {

		this.categoryView = (TextView)rootView.findViewById(R.id.tv_product_main_basicinfo_category);
		categoryView.setText(product.getCategoryName());
		this.minCountView = (TextView)rootView.findViewById(R.id.tv_product_main_basicinfo_mincount);
		// A minimum of zero or less is left blank; otherwise the plain number gets the unit
		// appended with no space.
		this.minCountView.setText(product.getPurchaseMiniAmount() <= 0 ? "" : TextFormat.formatPlain(product.getPurchaseMiniAmount()) +product.getUnit());
		this.purchaseTimeView = (TextView)rootView.findViewById(R.id.tv_product_main_basicinfo_Purchasetime);
		// The lead time follows the same rule, with a fixed day suffix appended.
		this.purchaseTimeView.setText(product.getPrePurchaseDate() <= 0 ? "" : TextFormat.formatPlain(product.getPrePurchaseDate()) + "天");
		this.abcCategoryView = (TextView)rootView.findViewById(R.id.tv_product_main_basicinfo_ABCcotgry);
		this.abcCategoryView.setText(StringUtils.isNullOrEmpty(product.getABCCategory()) ? "" : product.getABCCategory()+"类");
		this.barcodeView = (TextView)rootView.findViewById(R.id.tv_product_main_basicinfo_barcode);
		this.barcodeView.setText(product.getProBarcode());
		this.myAttrLayout = (LinearLayout)rootView.findViewById(R.id.layout_product_main_basicinfo_myattr);
		
		scrollView = (ScrollView)rootView.findViewById(R.id.sv_basicinfo);
		scrollView.setOnTouchListener(new BasicInfoTouchListener(this));
		
		// Custom attribute labels are fetched under the ProdCustomPropInfo key. Labels with null
		// or empty text are skipped, and each remaining label gets its own inflated row.
		List<MyAttrItem> myAttrs = Api.getInstance().createDbApi(Api.CommonApi.class).getMyAttrs("ProdCustomPropInfo");
		for(MyAttrItem item : myAttrs){
			if(!StringUtils.isNullOrEmpty(item.getText())){
				View itemView = inflater.inflate(R.layout.fragment_product_main_basicinfo_myattr, myAttrLayout,false);
				TextView nameView = (TextView)itemView.findViewById(R.id.tv_product_main_basicinfo_myattr_name);
				nameView.setText(item.getText());
				TextView valueView = (TextView)itemView.findViewById(R.id.tv_product_main_basicinfo_myattr_value);
				// The attribute code selects one of the five property values on the product; any
				// other code leaves the value text unset.
				if(item.getCode().equals("propertyValue1")){
					valueView.setText(product.getPropertyValue1());
				}else if(item.getCode().equals("propertyValue2")){
					valueView.setText(product.getPropertyValue2());
				}else if(item.getCode().equals("propertyValue3")){
					valueView.setText(product.getPropertyValue3());
				}else if(item.getCode().equals("propertyValue4")){
					valueView.setText(product.getPropertyValue4());
				}else if(item.getCode().equals("propertyValue5")){
					valueView.setText(product.getPropertyValue5());
				}
				myAttrLayout.addView(itemView);
			}
		}
		
		this.remarksView = (TextView) rootView.findViewById(R.id.tv_product_main_inventory_remarks);
		this.remarksView.setText(product.getRemarks());
		
		picViews[0] = (ImageView) rootView.findViewById(R.id.product_main_basicinfo_pic1);
		picViews[1] = (ImageView) rootView.findViewById(R.id.product_main_basicinfo_pic2);
		picViews[2] = (ImageView) rootView.findViewById(R.id.product_main_basicinfo_pic3);
		
		picViews[0].setOnClickListener(this);
		picViews[1].setOnClickListener(this);
		picViews[2].setOnClickListener(this);
		
		final Picasso picasso = Picasso.with(getActivity());

		// At most three images are shown, e.g. five images give a count of 3 and one image gives
		// 1.
		final int count = product.getImages().size() < 3  ? product.getImages().size() : 3;
		// With the wifi-only image setting on, each slot loads the real thumbnail only if wifi is
		// connected at the moment it is checked; otherwise it gets a bundled default drawable.
		if(SessionManager.INSTANCE.getSession().isOnlyWifiLoadImage()){
		
			for(int i=0;i< count ; i++){
				final int position = i;
				if(Connectivities.isWifiConnected(getActivity())){
					picasso.load(((ProductImage) product.getImages().get(position)).getThumbnailUri())
					.into(picViews[position], new BasicInfoImageErrorCallback(this, position));
				}else{
					picasso.load(R.drawable.product_baseinfo_pic)
					.into(picViews[position]);
				}
				
				picViews[position].setVisibility(View.VISIBLE);
			}
		}else{
			// Without that setting every thumbnail is loaded directly, with a callback tied to its
			// slot index.
			for(int i=0;i< count ; i++){
				final int position = i;
				picViews[position].setVisibility(View.VISIBLE);
				picasso.load(((ProductImage) product.getImages().get(position)).getThumbnailUri())
				.into(picViews[position], new BasicInfoPlaceholderCallback(this, position));
			}
		}
	}
	
	private void showPopup(View v , final int position) {
		List<View> views = new ArrayList<View>();  
		// Uses the same three-image cap as bindViews, so pager pages line up with thumbnail
		// indexes 0 to 2.
		final int count = product.getImages().size() < 3 ? product.getImages().size() : 3;
		zoomImages = views.toArray(new ZoomImageView[0]);
		// 一个自定义的布局，作为显示的内容
		if(popupWindow == null){
			// The first opening builds the popup, pager, indicators and page-change listener;
			// later openings take the else branch and only replace the pages.
			popupWindow = new PopupWindow(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setTouchable(true);
			popupWindow.setFocusable(true);
			View popupView = getActivity().getLayoutInflater().inflate(R.layout.fragment_product_main_basicinfo_pic, null);
			pager = (ViewPager)popupView.findViewById(R.id.product_detail_basic_viewpager);
			indicators[0] = (ImageView)popupView.findViewById(R.id.product_detail_basic_viewpager_indicator1);
			indicators[1] = (ImageView)popupView.findViewById(R.id.product_detail_basic_viewpager_indicator2);
			indicators[2] = (ImageView)popupView.findViewById(R.id.product_detail_basic_viewpager_indicator3);
			// Indicator visibility follows the image count: none for one image, two for two, three
			// for three. It is set only on this first build.
			if(count == 1){
				indicators[0].setVisibility(View.GONE);indicators[1].setVisibility(View.GONE);indicators[2].setVisibility(View.GONE);
			}else if(count == 2){
				indicators[0].setVisibility(View.VISIBLE);indicators[1].setVisibility(View.VISIBLE);indicators[2].setVisibility(View.GONE);
			}else if(count == 3){
				indicators[0].setVisibility(View.VISIBLE);indicators[1].setVisibility(View.VISIBLE);indicators[2].setVisibility(View.VISIBLE);
			}

			// The popup already exists at this point, which createZoomImage needs because it hands
			// the popup to each zoom view through setPopPic.
			for(int i=0;i< count ; i++){
				views.add(createZoomImage((ProductImage) product.getImages().get(i),i));
			}
			pagerAdapter = new ViewListPagerAdapter(views);
			pager.setAdapter(pagerAdapter);
			pager.setOnPageChangeListener(new BasicInfoPageChangeListener(this));
			popupWindow.setContentView(popupView);	
		}else{
			// Later openings build fresh zoom views and a new adapter each time, so the images are
			// loaded again and the pager gets a new page list.
			for(int i=0;i< count ; i++){
				views.add(createZoomImage((ProductImage) product.getImages().get(i),i));
			}
			pagerAdapter = new ViewListPagerAdapter(views);
			pager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();
		}
		pager.setCurrentItem(position,true);
		
		// 显示PopupWindow
		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Ignores positions outside 0 to 2. Otherwise every indicator gets the not-selected colour,
	 * then the given one gets the selected colour. The indicators must already have been found by
	 * showPopup.
	 */
	final void highlightIndicator(int position) {
		if (position < indicators.length && position >= 0) {
			for (int i = 0; i < indicators.length; i++) {
				indicators[i].setBackgroundColor(getResources().getColor(R.color.product_detail_basic_pic_not_selected_color));
			}
			indicators[position].setBackgroundColor(getResources().getColor(R.color.product_detail_basic_pic_selected_color));
		}
	}

	/**
	 * Returns true only when it closed a popup that was showing, so a caller can tell whether
	 * anything was dismissed.
	 */
	public boolean dismissPopup(){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}
	/**
	 * Builds a full-screen zoom view showing a drawable resource, laid out like the views from
	 * createZoomImage.
	 */
	private ZoomImageView createImageView(int resourceId){
		ZoomImageView pic = new ZoomImageView(getActivity());
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pic.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		pic.setLayoutParams(params);
		pic.requestLayout();
		pic.setImageResource(resourceId);
		return pic;
	}
	
	/**
	 * Each page loads the full-size image URI rather than the thumbnail URI. Its callback receives
	 * the Picasso instance, the image, the position and the view for handling the load result.
	 */
	private ZoomImageView createZoomImage(ProductImage image, final int position){
		final Picasso picasso = Picasso.with(getActivity());
		ZoomImageView pic = new ZoomImageView(getActivity());
		pic.setPopPic(popupWindow);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pic.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		pic.setLayoutParams(params);
		pic.requestLayout();
		
		picasso.load(image.getUri())
		.into(pic, new BasicInfoThumbLoadCallback(this, picasso, image, position, pic));

		return pic;
	}
	

}
