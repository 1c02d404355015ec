/*
 * Builds the client-side data access layer. A single shared Api instance hands out service
 * objects: either Retrofit proxies built from one of three injected RestAdapters, or local
 * implementations found by appending a suffix to the requested interface's class name. The static
 * observe helpers wrap any ApiCall into an RxJava Observable that invokes it with that shared
 * instance. The remote interfaces map methods to HTTP requests through Retrofit annotations, while
 * the manager interfaces are implemented by the nested Db classes over the current session's
 * database Client, fetched anew on every call. The adapters must be injected into the shared
 * instance before createSoaApi, createSyncApi or createUpdateApi is used outside test mode, since
 * those fields start out null.
 */
package com.prirator.abizbest.api;

import com.prirator.abizbest.api.json.AddInventoryWarehouseEnterData;
import com.prirator.abizbest.api.json.AddInventoryWarehouseEnterResult;
import com.prirator.abizbest.api.json.AddInventoryWarehouseOutData;
import com.prirator.abizbest.api.json.AddInventoryWarehouseOutResult;
import com.prirator.abizbest.api.json.AddProductData;
import com.prirator.abizbest.api.json.AddProductResult;
import com.prirator.abizbest.api.json.GetProductCodeResult;
import com.prirator.abizbest.api.json.AdsResult;
import com.prirator.abizbest.api.json.CheckSyncResult;
import com.prirator.abizbest.api.json.CheckUpdateResult;
import com.prirator.abizbest.api.json.ClientLogResult;
import com.prirator.abizbest.api.json.LoginResult;
import com.prirator.abizbest.api.json.LoginResult2;
import com.prirator.abizbest.api.json.NewsResult;
import com.prirator.abizbest.api.json.NotificationCountResult;
import com.prirator.abizbest.api.json.NotificationResult;
import com.prirator.abizbest.api.json.NullResult;
import com.prirator.abizbest.api.json.OrderListResult;
import com.prirator.abizbest.api.json.ProductListResult;
import com.prirator.abizbest.api.json.PutActualNumData;
import com.prirator.abizbest.api.json.PutActualNumResult;
import com.prirator.abizbest.api.json.RetCodeResult;
import com.prirator.abizbest.api.json.SupplierListResult;
import com.prirator.abizbest.api.json.WarehouseEnterListResult;
import com.prirator.abizbest.api.json.WarehouseOutListResult;
import com.prirator.abizbest.api.json.WarehouseTrackingListResult;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.data.home.MyAttrItem;
import com.prirator.abizbest.app.data.home.OrderDeliveryWaringItemCount;
import com.prirator.abizbest.app.data.home.ProductWaringItemCount;
import com.prirator.abizbest.app.data.inventory.CustomerContacterItem;
import com.prirator.abizbest.app.data.inventory.CustomerItem;
import com.prirator.abizbest.app.data.inventory.InfoCommonItem;
import com.prirator.abizbest.app.data.inventory.InfoEmployeeItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterListItemCount;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterProductItem;
import com.prirator.abizbest.app.data.inventory.WarehouseEnterProjectItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutListItemCount;
import com.prirator.abizbest.app.data.inventory.WarehouseOutProductItem;
import com.prirator.abizbest.app.data.inventory.WarehouseOutProjectItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItem;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingListItemCount;
import com.prirator.abizbest.app.data.inventory.WarehouseTrackingProductItem;
import com.prirator.abizbest.app.data.order.OrderItem;
import com.prirator.abizbest.app.data.order.OrderListItem;
import com.prirator.abizbest.app.data.order.OrderListItemCount;
import com.prirator.abizbest.app.data.order.OrderProductItem;
import com.prirator.abizbest.app.data.order.OrderProjectItem;
import com.prirator.abizbest.app.data.product.ProductCategoryItem;
import com.prirator.abizbest.app.data.product.ProductItem;
import com.prirator.abizbest.app.data.product.ProductListItem;
import com.prirator.abizbest.app.data.product.ProductListItemCount;
import com.prirator.abizbest.app.data.product.ProductOrderItem;
import com.prirator.abizbest.app.data.product.ProductSupplierItem;
import com.prirator.abizbest.app.data.product.ProductTip;
import com.prirator.abizbest.app.data.supplier.SupplierCategoryItem;
import com.prirator.abizbest.app.data.supplier.SupplierItem;
import com.prirator.abizbest.app.data.supplier.SupplierListItem;
import com.prirator.abizbest.app.data.supplier.SupplierListItemCount;
import com.prirator.abizbest.app.data.supplier.SupplierOrderItem;
import com.prirator.abizbest.app.data.supplier.SupplierProvinceItem;
import com.prirator.abizbest.app.data.supplier.SupplierTip;
import com.prirator.abizbest.app.db.CheckProductInfo;
import com.prirator.abizbest.app.db.InfoDeliveryAddress;
import com.prirator.abizbest.app.db.ProductImage;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.db.UserBasicInfo;
import com.prirator.abizbest.app.db.WarehouseEnter;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;
import com.prirator.abizbest.app.db.WarehouseOut;
import com.prirator.abizbest.app.db.WarehouseOutProduct;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.diagnostics.android.Log;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit.RestAdapter;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Holds the shared singleton, the three injected RestAdapters and the testMode switch. That switch
 * decides whether the create methods build real implementations or look up classes named with a
 * Test suffix.
 */
public class Api {
    // 这个属性是做测试代码时用的. ture为本地测试. false为线上正式代码.
    Boolean testMode = false;
	/**
	 * Created eagerly when the class is initialized, and the only instance because the constructor
	 * is private. observe and observeWithTimeout always pass this instance to ApiCall.call, so
	 * injection must target it.
	 */
	static final Api instance = new Api();
    /**
     * Tag used by HttpLogger; getSimpleName yields "Api".
     */
    private static final String TAG = Api.class.getSimpleName();

	/**
	 * Default timeout read by observeWithDefaults on each call, so assigning a new value changes
	 * every later default-wrapped call; with the unit below, 30 means 30 seconds.
	 */
	public static long timeout = 30;
	/**
	 * Unit paired with timeout; both are public and mutable, and observeWithDefaults reads them
	 * together at call time.
	 */
	public static TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * Number of resubscriptions that observeWithTimeout asks RxJava retry for after an error. 0
     * means a failed call errors out on the first attempt, while 2 would allow up to three
     * attempts in all.
     */
    public static int retryCount = 0;

    /**
     * Private so that the eagerly created instance stays the only one.
     */
    private Api() {
    }

    /**
     * Adapter used by createSoaApi for Retrofit proxies; like the other two it has no initializer
     * and is null until an injector fills it on this instance.
     */
    @Inject @Named("soa") RestAdapter soaAdapter;
    /**
     * Adapter behind createSyncApi, null until injected.
     */
    @Inject @Named("sync") RestAdapter syncAdapter;
    /**
     * Adapter behind createUpdateApi, null until injected.
     */
    @Inject @Named("update") RestAdapter updateAdapter;

    /**
     * Appended to an interface's binary name to find its test implementation; for example
     * "com.prirator.abizbest.api.Api$AccountApi" becomes
     * "com.prirator.abizbest.api.Api$AccountApiTest".
     */
    private static final String TEST_SUFFIX = "Test";
    /**
     * Appended by createDbApi so that a nested manager interface resolves to its nested Db class,
     * as traced in createDbApi.
     */
    private static final String DB_SUFFIX = "Db";
    
    /**
     * In normal mode returns the Retrofit proxy built by the soa adapter, which turns each
     * annotated interface method into an HTTP request. In test mode it instead loads the class
     * named by adding the Test suffix and instantiates it through its no-argument constructor. Any
     * failure there, such as a missing class, a constructor that is not public, or a class not
     * implementing apiClass, is printed and null is returned, so callers must cope with null.
     */
    public <T> T createSoaApi(Class<T> apiClass) {
    	T result = null;
        // 这里是测试,如果测试模式则试用TSetApi实现类实例
        if (testMode) {
            String clsName = apiClass.getName() + TEST_SUFFIX;
            try {
                // Class.cast throws ClassCastException when the loaded class does not implement
                // apiClass; that lands in the same catch as ClassNotFoundException and leaves
                // result null.
                result = apiClass.cast(Class.forName(clsName).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
        	// The try above covers only the test branch, so if soaAdapter was never injected the
        	// NullPointerException from this line reaches the caller.
        	result = soaAdapter.create(apiClass);
        }
    	return result;
    }
    
    /**
     * Same lookup rule as createSoaApi, but the real proxy comes from the sync adapter, so the
     * interface's relative paths resolve against that adapter's endpoint.
     */
    public <T> T createSyncApi(Class<T> apiClass) {
    	T result = null;
        // 这里是测试,如果测试模式则试用TSetApi实现类实例
        if (testMode) {
            String clsName = apiClass.getName() + TEST_SUFFIX;
            try {
                result = apiClass.cast(Class.forName(clsName).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
        	result = syncAdapter.create(apiClass);
        }
    	return result;
    }
    
    /**
     * Same lookup rule again, with proxies built from the update adapter.
     */
    public <T> T createUpdateApi(Class<T> apiClass) {
    	T result = null;
        // 这里是测试,如果测试模式则试用TSetApi实现类实例
        if (testMode) {
            String clsName = apiClass.getName() + TEST_SUFFIX;
            try {
                result = apiClass.cast(Class.forName(clsName).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
        	result = updateAdapter.create(apiClass);
        }
    	return result;
    }
    
    /**
     * Accessor for the eager singleton; it never returns null because the field is assigned during
     * class initialization.
     */
    public static Api getInstance() {
    	return instance;
    }

    /**
     * Wraps a call lazily: nothing runs until subscription, and each subscriber triggers a
     * separate apiCall.call on the subscribing thread, since no scheduler, retry or timeout is
     * applied. A successful call emits one value and then completes; any Exception thrown by the
     * call goes to onError instead.
     */
    public static <T> Observable<T> observe(final ApiCall<T> apiCall) {
    	return Observable.create(new Observable.OnSubscribe<T>() {
			@Override
			public void call(Subscriber<? super T> observer) {
                try {
                    // The call receives the singleton, so its body can reach createSoaApi and the
                    // other factory methods without a static lookup.
                    observer.onNext(apiCall.call(instance));
                    observer.onCompleted();
                } catch (Exception e) {
                    observer.onError(e);
                }
			}
		});
    }
    
    /**
     * Shorthand for observeWithTimeout using the static timeout and timeUnit as they stand when
     * this method runs, so later changes to those fields affect only Observables created
     * afterwards.
     */
    public static <T> Observable<T> observeWithDefaults(ApiCall<T> apiCall) {
        return observeWithTimeout(apiCall, timeout, timeUnit);
    }
    
    /**
     * Builds the same one-value Observable as observe, then adds retry, a timeout and subscription
     * on the io scheduler, so the blocking call runs off the caller's thread. Because retry sits
     * before timeout in the chain, the timeout spans the whole sequence, retries included: with
     * retryCount 0 and 30 seconds, a call still running after 30 seconds ends in a
     * TimeoutException. The timeUnit parameter shadows the static field of the same name.
     */
    public static <T> Observable<T> observeWithTimeout(final ApiCall<T> apiCall, long time, TimeUnit timeUnit) {
    	return Observable.create(new Observable.OnSubscribe<T>() {
			@Override
			public void call(Subscriber<? super T> observer) {
                try {
                    // Each resubscription made by retry reaches this line again, so the ApiCall
                    // runs once per attempt. A non-idempotent call, such as adding a bill, can
                    // therefore execute more than once when retryCount is raised.
                    observer.onNext(apiCall.call(instance));
                    observer.onCompleted();
                } catch (IllegalArgumentException ae) {
                    // 参数错误直接抛出, 不交给 onError
                    throw ae;
                } catch (Exception e) {
                    observer.onError(e);
                }


			}
		})
                .retry(retryCount)
                .timeout(time, timeUnit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Finds the local implementation by name instead of through an adapter. For
     * WarehouseEnterManagerApi, whose binary name is
     * "com.prirator.abizbest.api.Api$WarehouseEnterManagerApi", adding "Db" yields
     * "com.prirator.abizbest.api.Api$WarehouseEnterManagerApiDb", the binary name of the nested
     * class below, which newInstance creates through its implicit public constructor. Renaming an
     * interface or its Db class without the other breaks this lookup, which then prints the
     * exception and returns null. In test mode both suffixes apply, giving a name ending in
     * DbTest.
     */
    public <T> T createDbApi(Class<T> apiClass) {
        T result = null;
        String clsName = apiClass.getName() + DB_SUFFIX;
        if (testMode) {
            clsName += TEST_SUFFIX;
        }
        try {
            // Each call creates a fresh instance; the Db classes declare no fields, so instances
            // are interchangeable.
            result = apiClass.cast(Class.forName(clsName).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Retrofit interface for the client login; the JsonBody argument is serialized as the request
     * body by the adapter's converter.
     */
    public interface AccountApi {
		@POST("/login/clientlogon")
		LoginResult login(@Body JsonBody json);
    }

    /**
     * Database-side contract for inbound warehouse bills, resolved by createDbApi to
     * WarehouseEnterManagerApiDb; it carries no HTTP annotations. In getList, index and count pass
     * through to the Client's paged query, and where and whereArgs are a filter with its bound
     * arguments.
     */
    public interface WarehouseEnterManagerApi {
        WarehouseEnterListResult getList(int index, int count, String where, Object[] whereArgs);
        WarehouseEnterItem getDetails(long id);
        WarehouseEnterItem getDetails(String billNo);
        WarehouseEnterProductItem getProduct(String prodNo, String enterWarehouseCode);
        List<WarehouseEnterProjectItem> getProjects();
        void addItem(WarehouseEnter warehouseEnter);
        void addProductItem(WarehouseEnterProduct product);
    }

    /**
     * Mirror of the inbound contract for outbound bills, implemented by WarehouseOutManagerApiDb
     * with the same paging and filter arguments.
     */
    public interface WarehouseOutManagerApi {
        WarehouseOutListResult getList(int index, int count, String where, Object[] whereArgs);
        WarehouseOutItem getDetails(long id);
        WarehouseOutItem getDetails(String billNo);
        WarehouseOutProductItem getProduct(String prodNo, String outWarehouseCode);
        List<WarehouseOutProjectItem> getProjects();
        void addItem(WarehouseOut warehouseOut);
        void addProductItem(WarehouseOutProduct product);
    }

    /**
     * Stock-check contract implemented by WarehouseTrackingManagerApiDb. Its getProduct takes the
     * check number first and the product number second, the reverse of the order the warehouse
     * interfaces use for their product lookups.
     */
    public interface WarehouseTrackingManagerApi {
        WarehouseTrackingListResult getList(int index, int count, String where, Object[] whereArgs);
        WarehouseTrackingItem getDetails(long id);
        WarehouseTrackingItem getDetails(String billNo);
        WarehouseTrackingProductItem getProduct(String checkNo, String prodNo);
        void updateActualNum(WarehouseTrackingProductItem item);
    }

    /**
     * Order contract implemented by OrderManagerApiDb; getProduct identifies an order by numeric
     * id, while getDetails accepts either the id or the bill number.
     */
    public interface OrderManagerApi {
        OrderListResult getList(int index, int count, String where, Object[] whereArgs);
        OrderProductItem getProduct(long id, String productCode);
        OrderItem getDetails(long id);
        List<OrderProjectItem> getProjects();
        OrderItem getDetails(String billNo);
    }

    /**
     * Notification contract whose two methods take no arguments and return nothing.
     */
    public interface NotificationManagerApi {
        void getNotificationMessages();
        void setNotification();
    }

    /**
     * Supplier contract implemented by SupplierManagerApiDb, whose details include the supplier's
     * products and orders.
     */
    public interface SupplierManagerApi {
        List<SupplierTip> getTips(String text);
        SupplierListResult getList(int index, int count, String where, Object[] whereArgs);
        List<SupplierCategoryItem> getCategories();
        List<SupplierProvinceItem> getProvinces();
        SupplierItem getDetails(long id);
    }

    /**
     * Product contract implemented by ProductManagerApiDb, with details reachable by numeric id or
     * by product code.
     */
    public interface ProductManagerApi {
        List<ProductTip> getTips(String text);
        ProductListResult getList(int index, int count, String where, Object[] whereArgs);
        List<ProductCategoryItem> getCategories();
        ProductItem getDetails(long id);
        ProductItem getDetails(String code);
    }

    /**
     * Shared lookups implemented by CommonApiDb; getTips is generic, so one method serves any tip
     * class whose rows carry text and isDeleted columns. The implementation uses getTips' second
     * argument as the text to match, not as a table name.
     */
    public interface CommonApi {
        UserBasicInfo getUserBasicInfo();
        List<MyAttrItem> getMyAttrs(String attrType);
        <T> List<T> getTips(Class<T> itemClass, String tableName);
        int getProductWaringItemCount();
        int getOrderDeliveryWaringItemCount();
        List<InfoDeliveryAddress> getWarehouseAddress();
        List<InfoCommonItem> getInfoCommonItem(String paramType);
        List<CustomerItem> getCustomerItem();
        List<InfoEmployeeItem> getInfoEmployeeItem(String departmentName);
        List<InfoEmployeeItem> getInfoEmployeeItem();
        List<CustomerContacterItem> getCustomerContacterItem(String customerNo);
    }

    public interface ServiceApi {
        /**
         * 获取广告信息
         */
        @GET("/ads")
        List<AdsResult> ads(@Query("date") String day, @Query("version") String version);

        /**
         * 注册 register id
         */
        @POST("/register/{userId}")
        NullResult register(@Path("userId") String userId, @Query("register_id") String register, @Query("os") String type);

        /**
         * 同步检查
         *
         * @param userId  用户id
         * @param version APP版本信息
         * @param guid    安装唯一标识
         */
        @GET("/syn/check")
        CheckSyncResult syncCheck(@Query("userId") long userId, @Query("version") String version, @Query("guid") String guid,
                                  @Query("updatedTime") String updatedTime);

        @GET("/news/recommend")
        NewsResult newsRecommend();

        /**
         * Sends the user id in the path and recMaxId as the rec_id query parameter.
         */
        @GET("/syn/check/{user_id}")
        RetCodeResult isNeedSync(@Path("user_id") long userId, @Query("rec_id") long recMaxId);

		@FormUrlEncoded
		@POST("/proxy/login")
        LoginResult2 login(@Field("logonUserName") String userName, @Field("logonPassword") String password, @Field("clientId") String deviceId, @Field("token") String token);

        /**
         * 盘点保存
         *
         * @param userId      登录用户的id
         * @param syncRequest 票据信息
         */
        @PUT("/check/actual/{userId}")
        PutActualNumResult putInventoryActualNum(@Path("userId") String userId, @Body PutActualNumData syncRequest);

        /**
         * 入库单写入
         *
         * @param userId      登录用户的id
         */
        @POST("/warehouse/enter/new/{userId}")
        AddInventoryWarehouseEnterResult addInventoryWarehouseEnter(@Path("userId") String userId, @Body AddInventoryWarehouseEnterData bodyData);

        /**
         * 出库单写入
         *
         * @param userId      登录用户的id
         */
        @POST("/warehouse/out/new/{userId}")
        AddInventoryWarehouseOutResult addInventoryWarehouseOut(@Path("userId") String userId, @Body AddInventoryWarehouseOutData bodyData);

        /**
         * 商品新增
         */
        @POST("/product/new/{userId}")
        AddProductResult addProduct(@Path("userId") long userId, @Body AddProductData bodyData);

        /**
         * 新商品的建议编号
         */
        @GET("/product/code/{userId}")
        GetProductCodeResult getProductCode(@Path("userId") long userId);
    }

    /**
     * Retrofit interface for notifications. getOrderNotification and getProductNotification hit
     * the same path and differ only in the generic result type, so the type value the caller
     * passes must match the message kind the result is parsed as. The count call sends the OS as
     * osType while the system list sends it as os.
     */
    public interface NotificationApi {
        /**
         * Get notification count
         *
         * @param userId: user id
         * @param type: notification type
         * @param osType: OS type
         * @return ResultMessage
         */
        @GET("/notification/unread/{userId}")
        NotificationCountResult getNotificationCount(@Path("userId") long userId, @Query("type") int type, @Query("osType") int osType);

        /**
         * Get system notifications.
         *
         * @param userId: userId: user id
         * @param currentPage: current page
         * @param itemCount: item count on page
         * @param osType: OS type
         * @return SystemMessageInfoResult
         */
        @GET("/notification/sys/{userId}")
        NotificationResult<NotificationResult.SystemMessageInfo> getSystemNotification(@Path("userId") long userId, @Query("page") int currentPage, @Query("per_page") int itemCount, @Query("os") int osType);

        /**
         * Get order notifications.
         *
         * @param userId:      userId: user id
         * @param currentPage: current page
         * @param itemCount:   item count on page
         * @return OrderMessageInfoResult
         */
        @GET("/notification/{userId}")
        NotificationResult<NotificationResult.OrderMessageInfo> getOrderNotification(@Path("userId") long userId, @Query("page") int currentPage, @Query("per_page") int itemCount, @Query("check_cloud") int isCheckCloud, @Query("type") int type);

        /**
         * Get product notifications.
         *
         * @param userId:      userId: user id
         * @param currentPage: current page
         * @param itemCount:   item count on page
         * @return ProductMessageInfoResult
         */
        @GET("/notification/{userId}")
        NotificationResult<NotificationResult.ProductMessageInfo> getProductNotification(@Path("userId") long userId, @Query("page") int currentPage, @Query("per_page") int itemCount, @Query("check_cloud") int isCheckCloud, @Query("type") int type);
    }

    /**
     * Two calls: a GET that sends source as a query parameter and a POST that serializes a
     * JsonBody as its request body.
     */
    public interface UpdateApi {
        @GET("/client/app_version/lasted")
        CheckUpdateResult checkUpdate(@Query("source") String source);

        @POST("/client/client_log")
        ClientLogResult clientLog(@Body JsonBody json);
    }

    /**
     * Retrofit log sink: an adapter configured with this logger routes each log line to Log.i
     * under the Api tag, so request and response logging appears at info level.
     */
    public static class HttpLogger implements RestAdapter.Log {
        @Override
        public void log(String s) {
            Log.i(TAG, s);
        }
    }

    /**
     * Reads and writes inbound warehouse bills through the session's database Client. The list and
     * detail methods only read; addItem and addProductItem insert rows, and addProductItem also
     * raises the stored quantity of the matching product.
     */
    public static class WarehouseEnterManagerApiDb implements WarehouseEnterManagerApi {
        @Override
        public WarehouseEnterListResult getList(int index, int count, String where, Object[] whereArgs) {
            WarehouseEnterListResult result = new WarehouseEnterListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // Totals are queried only for the first page (index 0), with the same filter as the
            // list, so count and amount describe all matching bills, not just this page. For later
            // pages this method leaves them unset, so a caller needing totals takes them from page
            // one.
            if (index == 0) {
                WarehouseEnterListItemCount item = p.get(WarehouseEnterListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
                result.setAmount(item.getAmount());
            }
            // Newest enterDate first, with billNo descending as the tie-breaker so bills on the
            // same date keep a stable order across pages.
            List<WarehouseEnterListItem> items = p.getList(WarehouseEnterListItem.class, where, "", "enterDate desc, billNo desc", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        /**
         * Loads the header by numeric id, then its product lines by matching the header's bill
         * number against enterWarehouseCode; an unknown id returns null without querying lines.
         */
        @Override
        public WarehouseEnterItem getDetails(long id) {
            WarehouseEnterItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseEnterItem.class, "a.id=?", id);
            List<WarehouseEnterProductItem> productItems = null;

            if(result != null) {
                productItems = p.getList(WarehouseEnterProductItem.class, "a.enterWarehouseCode=?", null, result.getBillNo());
                result.setProducts(productItems);
            }
            return result;
        }

        /**
         * Keyed by bill number instead of id; the line lookup uses the bill number read back from
         * the found header, and null is returned when no header matches.
         */
        @Override
        public WarehouseEnterItem getDetails(String billNo) {
            WarehouseEnterItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseEnterItem.class, "a.billNo=?", billNo);
            List<WarehouseEnterProductItem> productItems = null;

            if(result != null) {
                productItems =  p.getList(WarehouseEnterProductItem.class, "b.enterWarehouseCode=?", null, result.getBillNo());
                result.setProducts(productItems);
            }

            return result;
        }

        /**
         * Looks up one product line by product number and bill number, bound in that order to the
         * two placeholders.
         */
        @Override
        public WarehouseEnterProductItem getProduct(String prodNo, String enterWarehouseCode) {
            WarehouseEnterProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseEnterProductItem.class, "b.prodNo=? and b.enterWarehouseCode = ?",
                    prodNo, enterWarehouseCode);

            return result;
        }

        @Override
        public List<WarehouseEnterProjectItem> getProjects() {
            List<WarehouseEnterProjectItem> result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.getList(WarehouseEnterProjectItem.class, "code");

            return result;
        }

        /**
         * Inserts only the bill header; lines are added separately through addProductItem so that
         * each line's inventory adjustment happens.
         */
        @Override
        public void addItem(WarehouseEnter warehouseEnter) {
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            p.insert(warehouseEnter);
        }

        /**
         * Inserts the line, then adds its quantity to the ProductInventory row whose productCode
         * equals the line's prodNo: a stock of 10 receiving 3 becomes 13. If no inventory row
         * exists, the line is still stored and no inventory row is created. Calling this twice for
         * the same line adds the quantity twice.
         */
        @Override
        public void addProductItem(WarehouseEnterProduct product) {
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            p.insert(product);

            ProductInventory productInventory = p.get(ProductInventory.class, "productCode=?", product.getProdNo());

            if (productInventory != null) {
                productInventory.setCurrentQuantity(productInventory.getCurrentQuantity() + product.getQuantity());
                p.update(productInventory);
            }
        }


    }

    /**
     * Outbound counterpart of WarehouseEnterManagerApiDb, keyed on outWarehouseCode and ordered by
     * outDate; its addProductItem subtracts instead of adds.
     */
    public static class WarehouseOutManagerApiDb implements WarehouseOutManagerApi {
        @Override
        public WarehouseOutListResult getList(int index, int count, String where, Object[] whereArgs) {
            WarehouseOutListResult result = new WarehouseOutListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // As for inbound bills, count and amount are filled only when index is 0.
            if (index == 0) {
                WarehouseOutListItemCount item = p.get(WarehouseOutListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
                result.setAmount(item.getAmount());
            }
            // Newest outDate first, with billNo descending to break ties between bills of the same
            // date.
            List<WarehouseOutListItem> items = p.getList(WarehouseOutListItem.class, where, "", "outDate desc, billNo desc", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        /**
         * Header by id, then lines whose outWarehouseCode equals the header's bill number; null
         * when the id is unknown.
         */
        @Override
        public WarehouseOutItem getDetails(long id) {
            WarehouseOutItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseOutItem.class, "a.id=?", id);
            List<WarehouseOutProductItem> productItems = null;

            if(result != null) {
                productItems = p.getList(WarehouseOutProductItem.class, "a.outWarehouseCode=?", null, result.getBillNo());
                result.setProducts(productItems);
            }
            return result;
        }

        /**
         * Bill-number variant of the lookup above, returning null when no header matches.
         */
        @Override
        public WarehouseOutItem getDetails(String billNo) {
            WarehouseOutItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseOutItem.class, "a.billNo=?", billNo);
            List<WarehouseOutProductItem> productItems = null;

            if(result != null) {
                productItems =  p.getList(WarehouseOutProductItem.class, "b.outWarehouseCode=?", null, result.getBillNo());
                result.setProducts(productItems);
            }

            return result;
        }

        /**
         * Single outbound line for one product on one bill, product number bound first.
         */
        @Override
        public WarehouseOutProductItem getProduct(String prodNo, String outWarehouseCode) {
            WarehouseOutProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseOutProductItem.class, "b.prodNo=? and b.outWarehouseCode = ?",
                    prodNo, outWarehouseCode);

            return result;
        }

        @Override
        public List<WarehouseOutProjectItem> getProjects() {
            List<WarehouseOutProjectItem> result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.getList(WarehouseOutProjectItem.class, "code");

            return result;
        }

        /**
         * Inserts the header only; stock is changed per line in addProductItem.
         */
        @Override
        public void addItem(WarehouseOut warehouseOut) {
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            p.insert(warehouseOut);
        }

        /**
         * Inserts the line, then lowers the matching ProductInventory currentQuantity by its
         * quantity: 10 in stock with 3 shipped leaves 7. No lower bound is checked here, so
         * shipping 12 from 10 stores -2. Without a matching inventory row, only the line is
         * inserted.
         */
        @Override
        public void addProductItem(WarehouseOutProduct product) {
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            p.insert(product);

            ProductInventory productInventory = p.get(ProductInventory.class, "productCode=?", product.getProdNo());

            if (productInventory != null) {
                productInventory.setCurrentQuantity(productInventory.getCurrentQuantity() - product.getQuantity());
                p.update(productInventory);
            }
        }
    }

    /**
     * Reads stock-check bills and their lines, and writes counted quantities back to
     * CheckProductInfo rows.
     */
    public static class WarehouseTrackingManagerApiDb implements WarehouseTrackingManagerApi {

        @Override
        public WarehouseTrackingListResult getList(int index, int count, String where, Object[] whereArgs) {
            WarehouseTrackingListResult result = new WarehouseTrackingListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // Only the count is filled on the first page; unlike the warehouse lists there is no
            // amount total.
            if (index == 0) {
                WarehouseTrackingListItemCount item = p.get(WarehouseTrackingListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
            }
            // Ordered by checkDate and then checkNo, both descending.
            List<WarehouseTrackingListItem> items = p.getList(WarehouseTrackingListItem.class, where, "", "a.checkDate desc, a.checkNo desc", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        /**
         * Header by id, then lines whose checkNo equals the header's bill number, sorted by
         * prodCustomNo ascending; null for an unknown id.
         */
        @Override
        public WarehouseTrackingItem getDetails(long id) {
            WarehouseTrackingItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseTrackingItem.class, "a.id=?", id);
            List<WarehouseTrackingProductItem> productItems = null;

            if(result != null) {
                productItems = p.getList(WarehouseTrackingProductItem.class, "a.checkNo=?", "a.prodCustomNo asc", result.getBillNo());
                result.setProducts(productItems);
            }
            return result;
        }

        /**
         * Looks the header up by checkNo, so billNo here means the check number; lines use the
         * same ordering as the id overload.
         */
        @Override
        public WarehouseTrackingItem getDetails(String billNo) {
            WarehouseTrackingItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseTrackingItem.class, "a.checkNo=?", billNo);
            List<WarehouseTrackingProductItem> productItems = null;

            if(result != null) {
                productItems =  p.getList(WarehouseTrackingProductItem.class, "a.checkNo=?", "a.prodCustomNo asc", result.getBillNo());
                result.setProducts(productItems);
            }

            return result;
        }

        /**
         * Line for one product within one check; the check number is bound first, then the product
         * number.
         */
        @Override
        public WarehouseTrackingProductItem getProduct(String checkNo, String prodNo) {
            WarehouseTrackingProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(WarehouseTrackingProductItem.class, "a.checkNo=? and a.prodNo=?", checkNo, prodNo);

            return result;
        }

        /**
         * Copies actualNum and remark from the display item onto the stored CheckProductInfo row
         * with the same checkNo and prodNo, then updates it; the row's other fields stay as read.
         * The row must already exist, since the lookup result is used without a null check.
         */
        @Override
        public void updateActualNum(WarehouseTrackingProductItem item) {
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            CheckProductInfo checkProductInfo = p.get(CheckProductInfo.class, "checkNo=? and prodNo=?", item.getCheckNo(), item.getProdNo());

            checkProductInfo.setActualNum(item.getActualNum());
            checkProductInfo.setRemark(item.getRemark());

            p.update(checkProductInfo);

        }
    }

    /**
     * Reads purchase orders; unlike the warehouse classes, it links lines to headers by the order
     * id rather than by bill number.
     */
    public static class OrderManagerApiDb implements OrderManagerApi {
        @Override
        public OrderListResult getList(int index, int count, String where, Object[] whereArgs) {
            OrderListResult result = new OrderListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // Count and amount totals come only with the first page.
            if (index == 0) {
                OrderListItemCount item = p.get(OrderListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
                result.setAmount(item.getAmount());
            }
            // Newest purchaseOrderDate first, with billNo descending as the tie-breaker.
            List<OrderListItem> items = p.getList(OrderListItem.class, where, "", "purchaseOrderDate desc, billNo desc", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        /**
         * Finds the line of one product on one order, with the order id bound to a.id and the
         * product code to b.productCode.
         */
        @Override
        public OrderProductItem getProduct(long orderId, String productCode) {
            OrderProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(OrderProductItem.class, "a.id=? and b.productCode=?", orderId, productCode);

            return result;
        }

        /**
         * Header by id, then its lines filtered by the same id; returns null without a line query
         * when nothing matches.
         */
        @Override
        public OrderItem getDetails(long id) {
            OrderItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(OrderItem.class, "a.id=?", id);

            if (result != null) {
                List<OrderProductItem> products = p.getList(OrderProductItem.class, "a.id=?", null, result.getId());
                result.setProducts(products);
            }

            return result;
        }

        @Override
        public List<OrderProjectItem> getProjects() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(OrderProjectItem.class, "code");
        }

        /**
         * Resolves the bill number to a header first, then loads lines by that header's id, so an
         * unknown bill number yields null.
         */
        @Override
        public OrderItem getDetails(String billNo) {
            OrderItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(OrderItem.class, "a.billNo=?", billNo);

            if (result != null) {
                List<OrderProductItem> products = p.getList(OrderProductItem.class, "a.id=?", null, result.getId());
                result.setProducts(products);
            }

            return result;
        }
    }

    /**
     * Supplier reads: tips, a paged list sorted by displayCode, lookup lists, and details enriched
     * with the supplier's products and orders.
     */
    public static class SupplierManagerApiDb implements SupplierManagerApi {
        /**
         * Substring search: text "ab" becomes the bound pattern "%ab%", and rows flagged deleted
         * are excluded. Characters % and _ inside text keep their LIKE meaning, since text is
         * concatenated as is.
         */
        @Override
        public List<SupplierTip> getTips(String text) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(SupplierTip.class, "text like ? and isDeleted = 0", "", "%" + text + "%");
        }

        @Override
        public SupplierListResult getList(int index, int count, String where, Object[] whereArgs) {
            SupplierListResult result = new SupplierListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // Only the total count is fetched, and only for the first page.
            if (index == 0) {
                SupplierListItemCount item = p.get(SupplierListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
            }
            // Suppliers sort by displayCode ascending with no tie-breaker.
            List<SupplierListItem> items = p.getList(SupplierListItem.class, where, "", "a.displayCode", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        @Override
        public List<SupplierCategoryItem> getCategories() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(SupplierCategoryItem.class, "code");
        }

        @Override
        public List<SupplierProvinceItem> getProvinces() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(SupplierProvinceItem.class, "code");
        }

        /**
         * After the header, products are found through the product_supplier link table by the
         * supplier's code and sorted by displayCode, and orders are found by supplierCode, newest
         * first. Both child lists are skipped when the id is unknown, which returns null.
         */
        @Override
        public SupplierItem getDetails(long id) {
            SupplierItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(SupplierItem.class, "a.id=?", id);

            if (result != null) {
                List<ProductListItem> products = p.getList(ProductListItem.class, "code in (select productCode from product_supplier where supplierCode=?)", "a.displayCode", result.getCode());
                result.setProducts(products);
                List<SupplierOrderItem> orders = p.getList(SupplierOrderItem.class, "a.supplierCode = ?", "a.purchaseOrderDate desc, a.displayBillNo desc", result.getCode());
                result.setOrders(orders);
            }

            return result;
        }
    }

    /**
     * Product reads: tips, a paged list, categories, and details that bundle images, suppliers and
     * orders.
     */
    public static class ProductManagerApiDb implements ProductManagerApi {
        /**
         * Same substring pattern as the supplier tips: the text is wrapped in % on both sides and
         * deleted rows are skipped.
         */
        @Override
        public List<ProductTip> getTips(String text) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(ProductTip.class, "text like ? and isDeleted = 0", "", "%" + text + "%");
        }

        @Override
        public ProductListResult getList(int index, int count, String where, Object[] whereArgs) {
            ProductListResult result = new ProductListResult();
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            // Total count only, fetched on the first page.
            if (index == 0) {
                ProductListItemCount item = p.get(ProductListItemCount.class, where, whereArgs);
                result.setCount(item.getCount());
            }
            List<ProductListItem> items = p.getList(ProductListItem.class, where, "", "a.displayCode", index, count, whereArgs);
            result.setList(items);
            return result;
        }

        @Override
        public List<ProductCategoryItem> getCategories() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(ProductCategoryItem.class, "code");
        }

        /**
         * Detail by id: after the header, the three child lists are each keyed by the product's
         * code, not its id, so the code read from the header drives every later query.
         */
        @Override
        public ProductItem getDetails(long id) {
            ProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(ProductItem.class, "a.id=?", id);
            if (result == null) {
                return null;
            }

            // The false argument selects images not marked deleted. As in the code overload below,
            // null is returned when no product matches the id.
            List<ProductImage> productImages = p.getList(ProductImage.class, "productCode=? and isDeleted=?", "", result.getCode(), false);
            result.setImages(productImages);
            // Suppliers of the product sorted by displayCode; in this query the c alias carries
            // the product code.
            List<ProductSupplierItem> suppliers = p.getList(ProductSupplierItem.class, "c.productCode = ?", "a.displayCode", result.getCode());
            result.setSuppliers(suppliers);
            // Orders that contain the product, newest purchase date first, with displayBillNo
            // descending to break ties.
            List<ProductOrderItem> orders = p.getList(ProductOrderItem.class, "b.productCode = ?", "a.purchaseOrderDate desc, a.displayBillNo desc", result.getCode());
            result.setOrders(orders);
            return result;
        }

        /**
         * Same assembly as the id overload but keyed by code; when a product is found, the child
         * queries reuse the code read back from the header.
         */
        @Override
        public ProductItem getDetails(String code) {
            ProductItem result = null;
            Client p = SessionManager.INSTANCE.getSession().getDbClient();
            result = p.get(ProductItem.class, "a.code=?", code);

            if (result != null) {
                List<ProductImage> productImages = p.getList(ProductImage.class, "productCode=? and isDeleted=?", "", result.getCode(), false);
                result.setImages(productImages);
                List<ProductSupplierItem> suppliers = p.getList(ProductSupplierItem.class, "c.productCode = ?", "a.displayCode", result.getCode());
                result.setSuppliers(suppliers);
                List<ProductOrderItem> orders = p.getList(ProductOrderItem.class, "b.productCode = ?", "a.purchaseOrderDate desc, a.displayBillNo desc", result.getCode());
                result.setOrders(orders);
            }

            return result;
        }
    }

    /**
     * Shared reads against the current session's Client; none of these methods write.
     */
    public static class CommonApiDb implements CommonApi {
        /**
         * Returns the first UserBasicInfo row, or null when the list is empty; any further rows
         * are ignored.
         */
        @Override
        public UserBasicInfo getUserBasicInfo() {
            List<UserBasicInfo> info = SessionManager.INSTANCE.getSession().getDbClient().getList(UserBasicInfo.class);
            return info.size() > 0 ? info.get(0) : null;
        }

        /**
         * Rows for one customInfoType, keeping only those whose propName is neither null nor
         * empty.
         */
        @Override
        public List<MyAttrItem> getMyAttrs(String attrType) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(MyAttrItem.class, "customInfoType=? and propName is not null and propName <> ''", "", attrType);
        }

        /**
         * Generic substring search over any item class: the second argument is the text to match,
         * wrapped as "%text%", and deleted rows are excluded.
         */
        @Override
        public <T> List<T> getTips(Class<T> itemClass, String text) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(itemClass, "text like ? and isDeleted = 0", "", "%" + text + "%");
        }

        /**
         * Reads the aggregate row for product warnings and returns its count, or 0 when the first
         * element is null.
         */
        @Override
        public int getProductWaringItemCount() {
            List<ProductWaringItemCount> items = SessionManager.INSTANCE.getSession().getDbClient().getList(ProductWaringItemCount.class);
            ProductWaringItemCount item = items.get(0);
            return item != null ? item.getCount() : 0;
        }

        /**
         * Same pattern for delivery warnings: the count from the first row, or 0 when that element
         * is null.
         */
        @Override
        public int getOrderDeliveryWaringItemCount() {
            List<OrderDeliveryWaringItemCount> items = SessionManager.INSTANCE.getSession().getDbClient().getList(OrderDeliveryWaringItemCount.class);
            OrderDeliveryWaringItemCount item = items.get(0);
            return item != null ? item.getCount() : 0;
        }

        /**
         * Every delivery address not flagged deleted.
         */
        @Override
        public List<InfoDeliveryAddress> getWarehouseAddress() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(InfoDeliveryAddress.class, "isDeleted = 0", "");
        }

        /**
         * Matches paramType as a substring: "pay" becomes "%pay%" and also matches any longer type
         * name containing it.
         */
        @Override
        public List<InfoCommonItem> getInfoCommonItem(String paramType) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(InfoCommonItem.class, "paramType like ? and isDeleted = 0", "", "%" + paramType +"%");
        }

        /**
         * All customer rows with no filter, so unlike the other lookups here it does not exclude
         * rows flagged deleted.
         */
        @Override
        public List<CustomerItem> getCustomerItem() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(CustomerItem.class);
        }

        /**
         * Employees of one department, matched exactly, excluding deleted rows.
         */
        @Override
        public List<InfoEmployeeItem> getInfoEmployeeItem(String departmentName) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(InfoEmployeeItem.class, " isDeleted = 0 and department = ? ", "", departmentName);
        }

        /**
         * All non-deleted employees; the flag is bound as the string "0" rather than written
         * inline as in the other queries.
         */
        @Override
        public List<InfoEmployeeItem> getInfoEmployeeItem() {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(InfoEmployeeItem.class, " isDeleted = ? ", "", "0");
        }

        /**
         * Contacts of one customer by exact customerNo, excluding deleted rows.
         */
        @Override
        public List<CustomerContacterItem> getCustomerContacterItem(String customerNo) {
            return SessionManager.INSTANCE.getSession().getDbClient().getList(CustomerContacterItem.class, "customerNo = ? and isDeleted = 0 ", "", customerNo);
        }
    }
}
