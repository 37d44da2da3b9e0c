/*
 * Loads eight news categories through NetworkClient and delivers each NewsFeed to a
 * NewsActivityView with a category number. Each load method pairs one NetworkClient feed call with
 * its own observer factory. The factories differ only in the number they pass to view.response,
 * from 1 for Bollywood to 8 for world news, in the order the load methods are declared. Failures
 * go to view.Newserrorcode without that number. Subscriptions share one CompositeDisposable that
 * stop() clears.
 */
package com.belrelia.musicplayer.presenter;

import android.content.Context;
import android.util.Log;

import com.belrelia.musicplayer.model.NewsFeed;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.view.NewsActivityView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class NewsActivityPresenter {
    Context context;
    NewsActivityView view;
    /**
     * Holds every feed subscription, so several categories loading at once are all disposed
     * together by stop().
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public NewsActivityPresenter(Context context, NewsActivityView view) {
        this.view = view;
        this.context = context;
    }


    /**
     * Takes no arguments. Calling a load method twice starts two calls, and both results reach the
     * view with the same category number.
     */
    public void loadBollywoodNews() {
        disposables.add(NetworkClient.bollywoodNews().subscribeWith(bollywoodNews()));
    }

    public void loadIndiaNews() {
        disposables.add(NetworkClient.indiaNews().subscribeWith(indiaNews()));
    }

    public void loadLifeStyleNews() {
        disposables.add(NetworkClient.lifeStyleNews().subscribeWith(lifeStyleNews()));
    }

    public void loadPoliticsNews() {
        disposables.add(NetworkClient.politicsNews().subscribeWith(politicsNews()));
    }

    public void loadSportsNews() {
        disposables.add(NetworkClient.sportsNews().subscribeWith(sportsNews()));
    }

    public void loadScienceNews() {
        disposables.add(NetworkClient.scienceNews().subscribeWith(scienceNews()));
    }

    public void loadInspirationalNews() {
        disposables.add(NetworkClient.inspirationalNews().subscribeWith(inspirationalNews()));
    }

    public void loadWorldNews() {
        disposables.add(NetworkClient.worldNews().subscribeWith(worldNews()));
    }

    // The number passed with each feed tells the view which news category it belongs to
    private DisposableObserver<NewsFeed> bollywoodNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Bollywood feeds carry 1. The view gets no other sign of the category, so each
                // number must stay distinct from the other seven.
                view.response(response, 1);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                // The error carries no category number, unlike the success path, so with several
                // loads running the view cannot tell which one failed.
                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> indiaNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);

                // India feeds carry 2.
                view.response(response, 2);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> lifeStyleNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Lifestyle feeds carry 3.
                view.response(response, 3);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> politicsNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Politics feeds carry 4.
                view.response(response, 4);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> sportsNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Sports feeds carry 5.
                view.response(response, 5);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> scienceNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Science feeds carry 6.
                view.response(response, 6);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> inspirationalNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // Inspirational feeds carry 7.
                view.response(response, 7);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }

    private DisposableObserver<NewsFeed> worldNews() {
        return new DisposableObserver<NewsFeed>() {

            @Override
            public void onNext(NewsFeed response) {
                Log.d("TAG", "OnNext" + response);


                // World feeds carry 8, the highest number used here.
                view.response(response, 8);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("TAG", "Error" + e);

                view.Newserrorcode(e);
            }

            @Override
            public void onComplete() {
                Log.d("TAG", "Completed");
            }
        };
    }


    /**
     * Clearing disposes every pending feed request at once, so feeds still in flight never reach
     * the view, while the load methods keep working afterwards.
     */
    public void stop() {
        disposables.clear();
    }
}
