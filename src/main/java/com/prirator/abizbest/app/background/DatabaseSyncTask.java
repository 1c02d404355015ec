/*
 * Downloads a SQLite database snapshot from a URL on a background thread and merges its tables
 * into the session's SQLCipher database, reporting progress through an RxJava subject.
 * doInBackground first streams the response into a cache file, using the first half of the
 * progress range for the download. It then opens that file and copies each entity table into the
 * session database inside a single transaction, publishing fixed milestones between 55 and 100.
 * Errors are returned rather than thrown, so onPostExecute hands them to finish, which records the
 * outcome and sync date in the session and ends the subject. A static field exposes the most
 * recently constructed task so other code can find it and subscribe.
 */
package com.prirator.abizbest.app.background;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.UserSession;
import com.prirator.abizbest.app.db.CheckInfo;
import com.prirator.abizbest.app.db.CheckProductInfo;
import com.prirator.abizbest.app.db.Customer;
import com.prirator.abizbest.app.db.CustomerContacter;
import com.prirator.abizbest.app.db.InfoCommonParam;
import com.prirator.abizbest.app.db.InfoDeliveryAddress;
import com.prirator.abizbest.app.db.InfoEmployee;
import com.prirator.abizbest.app.db.Order;
import com.prirator.abizbest.app.db.OrderProduct;
import com.prirator.abizbest.app.db.Product;
import com.prirator.abizbest.app.db.ProductCategory;
import com.prirator.abizbest.app.db.ProductImage;
import com.prirator.abizbest.app.db.ProductInventory;
import com.prirator.abizbest.app.db.ProductSupplier;
import com.prirator.abizbest.app.db.Supplier;
import com.prirator.abizbest.app.db.SupplierContracter;
import com.prirator.abizbest.app.db.SupplierGroup;
import com.prirator.abizbest.app.db.Tag;
import com.prirator.abizbest.app.db.UserBasicInfo;
import com.prirator.abizbest.app.db.WarehouseEnter;
import com.prirator.abizbest.app.db.WarehouseEnterProduct;
import com.prirator.abizbest.app.db.WarehouseOut;
import com.prirator.abizbest.app.db.WarehouseOutProduct;
import com.prirator.support.v1.app.App;
import com.prirator.support.v1.database.Client;
import com.prirator.support.v1.database.NotSupportedException;
import com.prirator.support.v1.diagnostics.android.Log;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

import sunset.gitcore.android.database.AndroidSqliteClient;
import sunset.gitcore.android.database.SqlCipherClient;

/**
 * Execute with the URL as the first argument; any further arguments are ignored. The task's result
 * is the exception that stopped it, or null on success.
 */
public class DatabaseSyncTask extends AsyncTask<String, Integer, Exception> {
	/**
	 * Single mutable status object reused for every emission, so subscribers receive the same
	 * instance each time and see its fields as they are at delivery.
	 */
	private SyncStatus progress;
	/**
	 * A PublishSubject delivers only events sent after a subscriber attaches, so a late subscriber
	 * misses earlier progress values.
	 */
	private PublishSubject<SyncStatus> progressSubject;
	/**
	 * Set by the constructor and cleared in finish; if several tasks are constructed, it holds the
	 * last one.
	 */
	private static DatabaseSyncTask instance;
	/**
	 * Captured when the task is built and used by finish to store the result and sync date;
	 * doInBackground fetches the session again to reach its database.
	 */
	private UserSession sessionStore;

	public DatabaseSyncTask() {
		progress = new SyncStatus();
		progressSubject = PublishSubject.create();
		DatabaseSyncTask.instance = this;
		this.sessionStore = SessionManager.INSTANCE.getSession();
	}

	@Override
	protected Exception doInBackground(String... tasks) {
		// A fresh client per run. OkHttp's read timeout limits each wait for data rather than the
		// whole body, so a long snapshot download can exceed 300 seconds in total.
		OkHttpClient client = new OkHttpClient();

		client.setConnectTimeout(15, TimeUnit.SECONDS);
		client.setReadTimeout(300, TimeUnit.SECONDS);

		try {
			Log.i("Api", tasks[0]);
			Log.w("wl", tasks[0]);
			Request request = new Request.Builder().url(tasks[0]).build();

			// execute blocks this background thread until the response headers arrive.
			Response response = client.newCall(request).execute();

			// The snapshot goes to a fixed name in the app cache directory, so each run overwrites
			// the previous file.
			File target = new File(App.current().getCacheDir(), "data");

			// Write
			InputStream is = null;
			FileOutputStream fos = null;
			long contentLength = 0;
			{
				// OkHttp reports -1 when the server sends no length; then total <= contentLength
				// never holds and no download progress is published.
				contentLength =  response.body().contentLength();
			}

			try {
				// Download the data
				long total = 0;

				int lastProgress = 0;
				is = response.body().byteStream();
				fos = new FileOutputStream(target);
				// Each read copies at most 8196 bytes from the body to the file.
				byte[] data = new byte[8196];
				int count;
				while ((count = is.read(data)) != -1) {
					fos.write(data, 0, count);
					total += count;

					// Skips the percentage once more bytes arrive than the declared length, which
					// keeps currProgress at 100 or below.
					if (total <= contentLength) {
						// Worked example with contentLength 1000: after 300 bytes currProgress is
						// 30. If lastProgress was 20, the published value is 20 * 0.5 = 10. The
						// download therefore reports the previous percentage halved, reaching at
						// most 49, below the 55 milestone that follows.
						int currProgress = (int)((double) total / contentLength * 100);
						if (currProgress > lastProgress && lastProgress <= 100) {
							// the download takes the first half of the overall progress
							int pval = (int)((lastProgress) * 0.5);
							this.publishProgress(pval);
						} else {
							// When the percentage has not risen, it is held at the last value so a
							// later rise is measured against it.
							currProgress = lastProgress;
						}
						lastProgress = currProgress;
					}
				}

				// Flush the stream
				fos.flush();
			}
			catch (IOException e) {
				// A failed read or write returns here after the finally block closes both streams,
				// so the merge below never runs.
				return e;
			}
			finally {
				// The two streams are closed in separate try blocks, so a failure closing one
				// still lets the other close.
				try {
					if (fos != null)
						fos.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (is != null)
						is.close();
				}
				catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Opened as a plain, unencrypted SQLite file with no cursor factory; it is read only
			// through downloadedClient.
			SQLiteDatabase localDatabase = SQLiteDatabase.openOrCreateDatabase(target, null);

            AndroidSqliteClient downloadedClient = new AndroidSqliteClient(localDatabase);

			net.sqlcipher.database.SQLiteDatabase db = SessionManager.INSTANCE.getSession().getDatabase();
            Client sessionClient = new SqlCipherClient(db);
            try {
            	// One transaction wraps every table below, so an exception in any table rolls back
            	// the changes to all of them.
            	db.beginTransaction();

				// Each table except two follows the same upsert: look up the row by id in the
				// session database, update it if present, otherwise insertOrReplace. Rows that
				// exist locally but are absent from the snapshot are kept.
				List<UserBasicInfo> userBasicdb = downloadedClient.getList(
						UserBasicInfo.class);

				for (UserBasicInfo obj : userBasicdb) {
                    UserBasicInfo cachedObj = sessionClient.get(UserBasicInfo.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					// Every merged row is logged as JSON.
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<Product> productdb = downloadedClient.getList(Product.class);

				for (Product obj : productdb) {
                    Product cachedObj = sessionClient.get(Product.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				// The fixed milestones take over from the download's half: 55 here, then 65, 75,
				// 85, 90, 95 and finally 100.
				publishProgress(55);
				List<ProductCategory> categorydb = downloadedClient.getList(ProductCategory.class);

				for (ProductCategory obj : categorydb) {
                    ProductCategory cachedObj = sessionClient.get(ProductCategory.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<ProductInventory> productinventorydb = downloadedClient.getList(ProductInventory.class);

				for (ProductInventory obj : productinventorydb) {
                    ProductInventory cachedObj = sessionClient.get(ProductInventory.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				publishProgress(65);
				List<ProductImage> imagedb = downloadedClient.getList(ProductImage.class);

				for (ProductImage obj : imagedb) {
                    ProductImage cachedObj = sessionClient.get(ProductImage.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<ProductSupplier> productSupplierdb = downloadedClient.getList(ProductSupplier.class);

				// Product-supplier links are replaced as a whole rather than upserted. When the
				// snapshot has any, all local rows are deleted first and then each downloaded row
				// is inserted. An empty snapshot list leaves local links untouched.
				if (productSupplierdb.size() > 0) {
					try {
						sessionClient.delete(ProductSupplier.class);
					} catch (NotSupportedException e) {
						e.printStackTrace();
					}
				}
				for (ProductSupplier obj : productSupplierdb) {
					sessionClient.insertOrReplace(obj);
					Log.i("jdoe", JSON.toJSONString(obj));
				}
				publishProgress(75);
				List<Supplier> supplierdb = downloadedClient.getList(Supplier.class);

				for (Supplier obj : supplierdb) {
                    Supplier cachedObj = sessionClient.get(Supplier.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<SupplierContracter> contractdb = downloadedClient.getList(SupplierContracter.class);

				for (SupplierContracter obj : contractdb) {
                    SupplierContracter cachedObj = sessionClient.get(SupplierContracter.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<SupplierGroup> groupdb = downloadedClient.getList(SupplierGroup.class);

				for (SupplierGroup obj : groupdb) {
                    SupplierGroup cachedObj = sessionClient.get(SupplierGroup.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }

				List<Tag> tagdb = downloadedClient.getList(Tag.class);

				for (Tag obj : tagdb) {
					Tag cachedObj = sessionClient.get(Tag.class, obj.getId());

					if (cachedObj != null) {
						sessionClient.update(obj);
					} else {
						sessionClient.insertOrReplace(obj);
					}
					Log.i("jdoe", JSON.toJSONString(obj));
				}
				publishProgress(85);
				List<Order> orderdb = downloadedClient.getList(Order.class);

				for (Order obj : orderdb) {
                    Order cachedObj = sessionClient.get(Order.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<OrderProduct> orderProductdb = downloadedClient.getList(OrderProduct.class);

				// Order lines use the same delete-then-insert replacement as product suppliers,
				// with the same empty-list rule.
				if (orderProductdb.size() > 0) {
					try {
						sessionClient.delete(OrderProduct.class);
					} catch (NotSupportedException e) {
						e.printStackTrace();
					}
				}
				for (OrderProduct obj : orderProductdb) {
					sessionClient.insertOrReplace(obj);
					Log.i("jdoe", JSON.toJSONString(obj));
				}
				publishProgress(90);
				List<WarehouseEnter> warehouseEnterdb = downloadedClient.getList(WarehouseEnter.class);

				for (WarehouseEnter obj : warehouseEnterdb) {
                    WarehouseEnter cachedObj = sessionClient.get(WarehouseEnter.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<WarehouseEnterProduct> warehouseEnterProductdb = downloadedClient.getList(WarehouseEnterProduct.class);

				for (WarehouseEnterProduct obj : warehouseEnterProductdb) {
                    WarehouseEnterProduct cachedObj = sessionClient.get(WarehouseEnterProduct.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<WarehouseOut> warehouseOutdb = downloadedClient.getList(WarehouseOut.class);

				for (WarehouseOut obj : warehouseOutdb) {
                    WarehouseOut cachedObj = sessionClient.get(WarehouseOut.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<WarehouseOutProduct> warehouseOutProductdb = downloadedClient.getList(WarehouseOutProduct.class);

				for (WarehouseOutProduct obj : warehouseOutProductdb) {
                    WarehouseOutProduct cachedObj = sessionClient.get(WarehouseOutProduct.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				publishProgress(95);
				List<CheckInfo> checkInfodb = downloadedClient.getList(CheckInfo.class);

				for (CheckInfo obj : checkInfodb) {
                    CheckInfo cachedObj = sessionClient.get(CheckInfo.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<CheckProductInfo> checkProductInfodb = downloadedClient.getList(CheckProductInfo.class);

				for (CheckProductInfo obj : checkProductInfodb) {
                    CheckProductInfo cachedObj = sessionClient.get(CheckProductInfo.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<InfoCommonParam> infoCommonParamdb = downloadedClient.getList(InfoCommonParam.class);

				for (InfoCommonParam obj : infoCommonParamdb) {
                    InfoCommonParam cachedObj = sessionClient.get(InfoCommonParam.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<InfoDeliveryAddress> infoDeliveryAddressdb = downloadedClient.getList(InfoDeliveryAddress.class);

				for (InfoDeliveryAddress obj : infoDeliveryAddressdb) {
                    InfoDeliveryAddress cachedObj = sessionClient.get(InfoDeliveryAddress.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<InfoEmployee> infoEmployeedb = downloadedClient.getList(InfoEmployee.class);

				for (InfoEmployee obj : infoEmployeedb) {
                    InfoEmployee cachedObj = sessionClient.get(InfoEmployee.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<Customer> customerdb = downloadedClient.getList(Customer.class);

				for (Customer obj : customerdb) {
                    Customer cachedObj = sessionClient.get(Customer.class, obj.getId());

                    if (cachedObj != null) {
                        sessionClient.update(obj);
                    } else {
                        sessionClient.insertOrReplace(obj);
                    }
					Log.i("jdoe", JSON.toJSONString(obj));
                }
				List<CustomerContacter> customerContacterdb = downloadedClient.getList(CustomerContacter.class);

				for (CustomerContacter obj : customerContacterdb) {
					CustomerContacter cachedObj = sessionClient.get(CustomerContacter.class, obj.getId());

					if (cachedObj != null) {
						sessionClient.update(obj);
					} else {
						sessionClient.insertOrReplace(obj);
					}
					Log.i("jdoe", JSON.toJSONString(obj));
				}
				
				// 100 is published before the commit is marked, so subscribers can see full
				// progress before setTransactionSuccessful and endTransaction run.
				this.publishProgress(100);
                // Reached only if every table merged; without this call, endTransaction rolls
                // back.
                db.setTransactionSuccessful();
                
 
            } catch (Exception e) {
                // Returning from inside the try still runs the finally block, which ends the
                // uncommitted transaction, rolling it back, and closes the downloaded database.
                return e;
            }
            finally {
                db.endTransaction();
				localDatabase.close();
            }
			// The cache file is deleted only on the path where the merge block finished without
			// returning.
			target.delete();
		}
		catch (Exception e) {
			// The outer catch turns a failed request, a timeout or any other exception into the
			// task result instead of letting it escape the worker thread.
			return e;
		}

		// Null signals success to finish.
		return null;
	}

	@Override
	protected void onPreExecute() {
		// Runs on the main thread before doInBackground and resets the shared status so
		// subscribers see a fresh zero.
		this.progress.value = 0;
		this.progress.enabled = false;
		this.progress.active = false;

		this.progressSubject.onNext(this.progress);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// Only the first value is read, and each publishProgress call here passes exactly one.
		// enabled and active stay false while running, which marks an unfinished sync.
		this.progress.value = values[0];
		this.progress.enabled = false;
		this.progress.active = false;

		this.progressSubject.onNext(this.progress);
	}

	@Override
	protected void onPostExecute(Exception result) {
		// AsyncTask calls this on the main thread with doInBackground's return value.
		this.finish(result);
	}

	/**
	 * Records the outcome. active becomes true to mark that the run ended, and enabled is true
	 * only when error is null. The same status object is stored in the session before subscribers
	 * are notified.
	 */
	protected void finish(Exception error) {
		DatabaseSyncTask.instance = null;

		this.progress.enabled = error == null;
		this.progress.active = true;

		this.sessionStore.setLastSyncResult(this.progress);

		if (error == null) {
			// A missing previous date means this is the first successful sync. The flag is tested
			// before the date is written, because afterwards the check would never be true.
			if (this.sessionStore.getLastSyncDate() == null)
				this.sessionStore.setFirstSync(true);

			this.sessionStore.setLastSyncDate(new Date());

			// On success subscribers get the final status; on failure they get onError instead and
			// no final status value.
			this.progressSubject.onNext(this.progress);
		}
		else {
			this.progressSubject.onError(error);
		}

		// Completing the subject ends every subscription, so each task's subject serves a single
		// run.
		this.progressSubject.onCompleted();
	}

	/**
	 * Returns the live status object, not a copy; its fields change as the task runs.
	 */
	public SyncStatus getProgress() {
		return this.progress;
	}

	/**
	 * Returns the subject itself typed as an Observable, so callers can subscribe but not emit
	 * through this type.
	 */
	public Observable<SyncStatus> observeProgress() {
		return this.progressSubject;
	}

	/**
	 * Null before any task is constructed and after finish runs.
	 */
	public static DatabaseSyncTask getInstance() {
		return DatabaseSyncTask.instance;
	}
}
